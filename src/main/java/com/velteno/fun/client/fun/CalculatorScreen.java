/*
 * Keeps the calculator state as one display string: a number, or a number, a spaced operator and a
 * number. On-screen buttons edit that string. After each digit or backspace, the last number is
 * reformatted with '.' grouping and ',' decimals. calculate strips that format, evaluates one
 * binary operation and writes the formatted result back. Rendering draws a panel and the current
 * string, then the buttons.
 */
package com.velteno.fun.client.fun;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class CalculatorScreen extends class_437 {

    /**
     * An empty string renders as 0. Operators are stored with a space on each side, which the
     * handlers use to split and trim the string.
     */
    private String expression = "";

    public CalculatorScreen() {
        super(class_2561.method_30163("Calculator"));
    }

    @Override
    protected void method_25426() {
        int buttonSize = 22;
        int gap = 3;
        int startX = 30;
        // The button grid starts 50 pixels above the vertical centre, and each cell steps by
        // buttonSize + gap = 25 pixels.
        int startY = this.field_22790 / 2 - 50;

        for (int i = 0; i < 9; i++) {
            int digit = i + 1;
            // Fills rows left to right: digit 5 has i = 4, so column 1 and row 1, giving x = 30 +
            // 25 = 55 and y = startY + 25.
            int x = startX + (i % 3) * (buttonSize + gap);
            int y = startY + (i / 3) * (buttonSize + gap);

            this.method_37063(class_4185.method_46430(class_2561.method_30163(String.valueOf(digit)), (button) -> {
                addDigit(String.valueOf(digit));
            }).method_46434(x, y, buttonSize, buttonSize).method_46431());
        }

        this.method_37063(class_4185.method_46430(class_2561.method_30163("0"), (button) -> addDigit("0"))
                .method_46434(startX, startY + 3 * (buttonSize + gap), buttonSize, buttonSize).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_30163("←"), (button) -> removeLast())
                .method_46434(startX + (buttonSize + gap), startY + 3 * (buttonSize + gap), buttonSize, buttonSize).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_30163("C"), (button) -> expression = "")
                .method_46434(startX + 2 * (buttonSize + gap), startY + 3 * (buttonSize + gap), buttonSize, buttonSize).method_46431());

        // The operator column sits one cell plus 5 pixels right of the digit grid: 30 + 75 + 5 =
        // 110.
        int xOp = startX + 3 * (buttonSize + gap) + 5;
        addOpButton("+", xOp, startY, buttonSize);
        addOpButton("-", xOp, startY + (buttonSize + gap), buttonSize);
        addOpButton("*", xOp, startY + 2 * (buttonSize + gap), buttonSize);
        addOpButton("/", xOp, startY + 3 * (buttonSize + gap), buttonSize);

        // The equals button spans all four rows, with height 4 * 22 + 3 * 3 = 97.
        this.method_37063(class_4185.method_46430(class_2561.method_30163("="), (button) -> calculate())
                .method_46434(xOp + (buttonSize + gap), startY, buttonSize, 4 * buttonSize + 3 * gap).method_46431());
    }

    private void addDigit(String digit) {
        if (expression.endsWith(" ")) {
            expression += digit;
        } else {
            // Grouping dots are stripped from the last number before the digit is appended, then
            // the number is re-parsed: "1.234" plus 5 gives 12345, shown as "12.345". If a ','
            // decimal makes parsing fail, the digit is appended unformatted.
            String[] parts = expression.split(" ");
            String lastNum = parts.length > 0 ? parts[parts.length - 1].replace(".", "") : "";
            lastNum += digit;

            if (parts.length > 1) {
                expression = parts[0] + " " + parts[1] + " " + formatString(lastNum);
            } else {
                expression = formatString(lastNum);
            }
        }
    }

    private void addOpButton(String op, int x, int y, int size) {
        this.method_37063(class_4185.method_46430(class_2561.method_30163(op), (button) -> {
            // Ignored on an empty string or one already ending in an operator, so an operator is
            // not placed directly after another.
            if (!expression.isEmpty() && !expression.endsWith(" ")) {
                expression += " " + op + " ";
            }
        }).method_46434(x, y, size, size).method_46431());
    }

    private void removeLast() {
        if (expression.isEmpty()) return;
        if (expression.endsWith(" ")) {
            // A trailing space means the string ends in " op ", so the whole three-character
            // operator token is removed at once.
            expression = expression.substring(0, expression.length() - 3);
        } else {
            expression = expression.substring(0, expression.length() - 1);
            // Dropping one character can break the grouping: "12.345" becomes "12.34", which
            // reformats to "1.234".
            reformatLastNumber();
        }
    }

    private void reformatLastNumber() {
        String[] parts = expression.split(" ");
        if (parts.length == 0 || expression.endsWith(" ")) return;
        String lastNum = parts[parts.length - 1].replace(".", "");
        if (lastNum.isEmpty()) return;

        if (parts.length > 1) {
            expression = parts[0] + " " + parts[1] + " " + formatString(lastNum);
        } else {
            expression = formatString(lastNum);
        }
    }

    private void calculate() {
        try {
            // Undo the display format: drop '.' grouping, turn ',' back into the decimal point
            String[] parts = expression.replace(".", "").replace(",", ".").trim().split(" ");
            // Fewer than three tokens means no complete operation, so the expression is left
            // unchanged.
            if (parts.length < 3) return;

            double n1 = Double.parseDouble(parts[0]);
            String op = parts[1];
            double n2 = Double.parseDouble(parts[2]);
            double res = switch (op) {
                case "+" -> n1 + n2;
                case "-" -> n1 - n2;
                case "*" -> n1 * n2;
                // Division by zero yields 0.
                case "/" -> n2 != 0 ? n1 / n2 : 0;
                default -> 0.0;
            };
            // Example: "12.345 + 6" parses as 12345 and 6 and gives 12351, shown as "12.351". A
            // result of 2.5 shows as "2,5".
            expression = formatValue(res);
        } catch (Exception e) {
            // Any parse failure replaces the whole expression with the error text.
            expression = "Ошибка";
        }
    }

    private String formatString(String val) {
        try {
            // Falls back to the raw text when it does not parse as a number.
            return formatValue(Double.parseDouble(val));
        } catch (Exception e) { return val; }
    }

    private String formatValue(double value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        // Groups by thousands and keeps at most two fraction digits, with no trailing zeros:
        // 1234.5 becomes "1.234,5".
        DecimalFormat df = new DecimalFormat("###,###.##", symbols);
        return df.format(value);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws a translucent backdrop for the calculator, then an opaque black strip behind the
        // display text.
        context.method_25294(20, this.field_22790 / 2 - 80, 165, this.field_22790 / 2 + 70, 0xAA111111);
        context.method_25294(25, this.field_22790 / 2 - 75, 160, this.field_22790 / 2 - 55, 0xFF000000);

        String display = expression.isEmpty() ? "0" : expression;
        context.method_25303(this.field_22793, display, 30, this.field_22790 / 2 - 70, 0xFFFFFF);
        // Runs after the text is drawn, so the buttons added in method_25426 are painted over the
        // panel.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public boolean method_25421() { return false; }
}

// Stand-in for Minecraft's ClientPlayerEntity (class_746): keeps the chat lines it is shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    public final List<String> chat = new ArrayList<>();

    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message.string());
    }
}

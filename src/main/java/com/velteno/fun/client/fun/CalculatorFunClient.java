/*
 * Client-side initializer whose empty body registers nothing and sets up no state.
 */
package com.velteno.fun.client.fun;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CalculatorFunClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}

// Stand-in of the host: a screen, drawn and clicked by the game.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
    }

    public void func_146286_b(int mouseX, int mouseY, int state) {
    }
}

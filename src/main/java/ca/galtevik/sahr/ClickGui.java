package ca.galtevik.sahr;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

// The click GUI: one panel per category that has modules, side by side.
public class ClickGui extends GuiScreen {
	private final List<Panel> panels = new ArrayList<>();
	
	public ClickGui(List<Module> modules) {
		int x = 10;
		for (Module.Category category : Module.Category.values()) {
			for (Module module : modules) {
				if (module.category == category) {
					panels.add(new Panel(category, x, 10, modules));
					x += 110;
					break;
				}
			}
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (Panel panel : panels) {
			panel.updateComponent(mouseX, mouseY);
		}
		for (Panel panel : panels) {
			panel.render();
		}
	}
	
	@Override
	public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		for (Panel panel : panels) {
			panel.mouseClicked(mouseX, mouseY, mouseButton);
		}
	}
	
	@Override
	public void func_146286_b(int mouseX, int mouseY, int state) {
		for (Panel panel : panels) {
			panel.mouseReleased(mouseX, mouseY, state);
		}
	}
}

package ca.galtevik.sahr;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;

// One panel of the click GUI: a header bar naming its category, and a button per module below it.
public class Panel {
	public Bounds bounds;
	public boolean open = true;
	private final Module.Category category;
	private final List<ModuleButton> buttons = new ArrayList<>();
	private final TextHelper text = new TextHelper();
	
	public Panel(Module.Category category, int x, int y, List<Module> modules) {
		this.category = category;
		this.bounds = new Bounds(x, y, 105, 12);
		int offset = getHeight();
		for (Module module : modules) {
			if (module.category == category) {
				buttons.add(new ModuleButton(module, this, offset));
				offset += getHeight();
			}
		}
	}
	
	public int getHeight() {
		return bounds.height;
	}
	
	public void render() {
		Gui.func_73734_a(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y + bounds.height, -15592942);
		text.drawCenteredString(category.name(), bounds.x + bounds.width / 2, bounds.y + 2, -1);
		if (open) {
			for (ModuleButton button : buttons) {
				button.render();
			}
		}
	}
	
	public void updateComponent(int mouseX, int mouseY) {
		for (ModuleButton button : buttons) {
			button.updateComponent(mouseX, mouseY);
		}
	}
	
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton == 1 && mouseX > bounds.x && mouseX < bounds.x + bounds.width && mouseY > bounds.y && mouseY < bounds.y + bounds.height) {
			open = !open;
		}
		for (ModuleButton button : buttons) {
			button.mouseClicked(mouseX, mouseY, mouseButton);
		}
	}
	
	public void mouseReleased(int mouseX, int mouseY, int state) {
		for (ModuleButton button : buttons) {
			button.mouseReleased(mouseX, mouseY, state);
		}
	}
}

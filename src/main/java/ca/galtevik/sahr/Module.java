package ca.galtevik.sahr;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;

/**
 * Base for toggleable features. The key and category are fixed at construction, and each module
 * starts disabled.
 */
public class Module {
	private final String name;
	private final int key;
	public final Category category;
	private final List<Object> settings = new ArrayList<>();
	private boolean toggled;
	
	public Module(String name, int key, Category category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}
	
	public String getName() {
		return name;
	}
	
	public boolean isToggled() {
		return toggled;
	}
	
	// The module's event handlers act only while it is registered, so the state and the registration change together.
	public void toggle() {
		// The flag flips before registration and the hook, so onEnable and onDisable already see
		// the new state.
		toggled = !toggled;
		if (toggled) {
			MinecraftForge.EVENT_BUS.register(this);
			onEnable();
		} else {
			MinecraftForge.EVENT_BUS.unregister(this);
			onDisable();
		}
	}
	
	public void onEnable() {}
	
	public void onDisable() {}
	
	public void addSetting(Object setting) {
		settings.add(setting);
	}
	
	public List<Object> getSettings() {
		return settings;
	}
	
	public enum Category {
		COMBAT,
		RENDER
	}
}

package ca.galtevik.sahr;

public class BooleanSetting {
	private final String name;
	private boolean enabled;
	
	public BooleanSetting(String name, boolean enabled) {
		this.name = name;
		this.enabled = enabled;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}

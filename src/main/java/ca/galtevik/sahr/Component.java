/*
 * Base type for on-screen elements whose input and drawing hooks do nothing, while both height
 * getters return the single entry of a static array that class loading sets to 0.
 */
package ca.galtevik.sahr;

public class Component {
	private static int[] dimensions;
	
	public void render() {}
	
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {}
	
	public void keyTyped(char c, int key) {}
	
	public void updateComponent(int mouseX, int mouseY) {}
	
	public void renderComponent() {}
	
	public int getHeight() {
		return dimensions[0];
	}
	
	public void mouseReleased(int mouseX, int mouseY, int state) {}
	
	private static void initDimensions() {
		dimensions = new int[1];
		dimensions[0] = ((0x7f ^ 0x74) & ~(0x77 ^ 0x7c));
	}
	
	public int getParentHeight() {
		return dimensions[0];
	}
	
	public void setOff(int n) {}
	
	static {
		Component.initDimensions();
	}
}

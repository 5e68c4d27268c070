package ca.galtevik.sahr;

import java.awt.Color;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;

public class ModuleButton extends Component
{
    private static int[] ints;
    private static String[] strings;
    private static String[] names;
    private static Class[] types;
    private Module module;
    private int offset;
    private int x;
    private int y;
    private Panel parent;
    private boolean hovered;
    
    public ModuleButton(final Module module, final Panel parent, final int offset) {
        bindModule(this, module);
        bindPanel(this, parent);
        setX(this, getX(getBounds(parent)) + getWidth(getBounds2(parent)));
        setY2(this, getY(getBounds3(parent)) + getPanelHeight(parent));
        setOffset(this, offset);
    }
    
    @Override
    public void updateComponent(final int mouseX, final int mouseY) {
        setHovered(this, isHovered(this, mouseX, mouseY));
        setY(this, getY2(getBounds4(getPanel(this))) + getOffset(this));
        setX2(this, getX8(getBounds5(getPanel2(this))));
    }
    
    @Override
    public void setOff(final int y) {
        setOffset2(this, y);
    }
    
    @Override
    public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        if (this.isMouseOver(this, mouseX, mouseY) && mouseButton == 0 && isPanelOpen(this.getPanel18(this))) {
            this.toggle(this.getModule3(this));
        }
    }
    
    @Override
    public void render() {
        final int x = getX3(getBounds6(getPanel3(this))) + 1;
        final int y = getY4(getBounds7(getPanel4(this))) + 12 + getOffset2(this);
        final int right = getWidth3(getBounds8(getPanel5(this))) - 2 + getX9(getBounds9(getPanel6(this)));
        final int bottom = getY7(getBounds10(getPanel7(this))) + getOffset3(this);
        drawRect(x, y, right, bottom, getHovered(this) ? -14540254 : -15658735);
        this.pushState();
        this.scale(0.5f, 0.5f, 0.5f);
        this.drawString(this.getFontRenderer(this.getMinecraft()), this.getName(this.getModule(this)), (this.getX10(this.getBounds11(this.getPanel8(this))) + 10 + 4) * 2 + 5, (this.getY8(this.getBounds12(this.getPanel9(this))) + this.getOffset4(this) + 2) * 2 + 4, this.getRgb(this.getDefaultColor()));
        this.popState();
        this.drawRect2(this.getX11(this.getBounds13(this.getPanel10(this))) + 4 + 4, this.getY5(this.getBounds14(this.getPanel11(this))) + this.getOffset5(this) + 4, this.getX6(this.getBounds15(this.getPanel12(this))) + 8 + 4, this.getY9(this.getBounds16(this.getPanel13(this))) + this.getOffset6(this) + 8, -10066330);
        if (isEnabled(this.getModule2(this))) {
            this.drawRect3(this.getX7(this.getBounds17(this.getPanel14(this))) + 3 + 4, this.getY6(this.getBounds18(this.getPanel15(this))) + this.getOffset7(this) + 3, this.getX12(this.getBounds19(this.getPanel16(this))) + 9 + 4, this.getY10(this.getBounds20(this.getPanel17(this))) + this.getOffset8(this) + 9, this.getRgb2(this.getDefaultColor2()));
        }
    }
    
    public boolean isMouseOnButton(final int x, final int y) {
        return x > getX2(this) && x < getX13(this) + 105 && y > getY3(this) && y < getY11(this) + 12;
    }
    
    static {
        initInts();
        initStrings();
        initNames();
    }
    
    private static void initInts() {
        ModuleButton.ints = new int[37];
        ModuleButton.ints[0] = 1;
        ModuleButton.ints[1] = 12;
        ModuleButton.ints[2] = 2;
        ModuleButton.ints[3] = -14540254;
        ModuleButton.ints[4] = -15658735;
        ModuleButton.ints[5] = 10;
        ModuleButton.ints[6] = 4;
        ModuleButton.ints[7] = 5;
        ModuleButton.ints[8] = 8;
        ModuleButton.ints[9] = -10066330;
        ModuleButton.ints[10] = 3;
        ModuleButton.ints[11] = 9;
        ModuleButton.ints[12] = 105;
        ModuleButton.ints[13] = 0;
        ModuleButton.ints[14] = 31;
        ModuleButton.ints[15] = 20;
        ModuleButton.ints[16] = 25;
        ModuleButton.ints[17] = 22;
        ModuleButton.ints[18] = 16;
        ModuleButton.ints[19] = 15;
        ModuleButton.ints[20] = 6;
        ModuleButton.ints[21] = 27;
        ModuleButton.ints[22] = 7;
        ModuleButton.ints[23] = 18;
        ModuleButton.ints[24] = 11;
        ModuleButton.ints[25] = 28;
        ModuleButton.ints[26] = 17;
        ModuleButton.ints[27] = 13;
        ModuleButton.ints[28] = 21;
        ModuleButton.ints[29] = 14;
        ModuleButton.ints[30] = 24;
        ModuleButton.ints[31] = 19;
        ModuleButton.ints[32] = 29;
        ModuleButton.ints[33] = 23;
        ModuleButton.ints[34] = 26;
        ModuleButton.ints[35] = 30;
        ModuleButton.ints[36] = 32;
    }
    
    private static void initStrings() {
        (ModuleButton.strings = new String[32])[0] = decryptAes("", "");
        ModuleButton.strings[1] = decodeXor("", "");
        ModuleButton.strings[2] = decryptAes("", "");
        ModuleButton.strings[3] = decryptDes("", "");
        ModuleButton.strings[4] = decodeXor("", "");
        ModuleButton.strings[5] = decodeXor("", "");
        ModuleButton.strings[6] = decryptDes("", "");
        ModuleButton.strings[7] = decodeXor("", "");
        ModuleButton.strings[8] = decryptAes("", "");
        ModuleButton.strings[9] = decryptAes("", "");
        ModuleButton.strings[10] = decryptDes("", "");
        ModuleButton.strings[11] = decryptDes("", "");
        ModuleButton.strings[12] = decryptDes("", "");
        ModuleButton.strings[13] = decodeXor("", "");
        ModuleButton.strings[14] = decryptAes("", "");
        ModuleButton.strings[15] = decryptAes("", "");
        ModuleButton.strings[16] = decryptAes("", "");
        ModuleButton.strings[17] = decryptDes("", "");
        ModuleButton.strings[18] = decryptDes("", "");
        ModuleButton.strings[19] = decryptAes("", "");
        ModuleButton.strings[20] = decryptAes("", "");
        ModuleButton.strings[21] = decodeXor("", "");
        ModuleButton.strings[22] = decodeXor("", "");
        ModuleButton.strings[23] = decryptAes("", "");
        ModuleButton.strings[24] = decryptDes("", "");
        ModuleButton.strings[25] = decryptDes("", "");
        ModuleButton.strings[26] = decodeXor("", "");
        ModuleButton.strings[27] = decryptDes("", "");
        ModuleButton.strings[28] = decryptAes("", "");
        ModuleButton.strings[29] = decryptDes("", "");
        ModuleButton.strings[30] = decodeXor("", "");
        ModuleButton.strings[31] = decryptAes("", "");
    }
    
    private static void initNames() {
        (ModuleButton.names = new String[31])[20] = ModuleButton.strings[1];
        ModuleButton.names[25] = ModuleButton.strings[2];
        ModuleButton.names[5] = ModuleButton.strings[3];
        ModuleButton.names[22] = ModuleButton.strings[4];
        ModuleButton.names[16] = ModuleButton.strings[5];
        ModuleButton.names[15] = ModuleButton.strings[6];
        ModuleButton.names[27] = ModuleButton.strings[7];
        ModuleButton.names[7] = ModuleButton.strings[8];
        ModuleButton.names[18] = ModuleButton.strings[9];
        ModuleButton.names[10] = ModuleButton.strings[10];
        ModuleButton.names[2] = ModuleButton.strings[11];
        ModuleButton.names[28] = ModuleButton.strings[12];
        ModuleButton.names[17] = ModuleButton.strings[13];
        ModuleButton.names[21] = ModuleButton.strings[14];
        ModuleButton.names[24] = ModuleButton.strings[15];
        ModuleButton.names[13] = ModuleButton.strings[16];
        ModuleButton.names[19] = ModuleButton.strings[17];
        ModuleButton.names[11] = ModuleButton.strings[18];
        ModuleButton.names[4] = ModuleButton.strings[19];
        ModuleButton.names[9] = ModuleButton.strings[20];
        ModuleButton.names[29] = ModuleButton.strings[21];
        ModuleButton.names[1] = ModuleButton.strings[22];
        ModuleButton.names[0] = ModuleButton.strings[23];
        ModuleButton.names[6] = ModuleButton.strings[24];
        ModuleButton.names[14] = ModuleButton.strings[25];
        ModuleButton.names[26] = ModuleButton.strings[26];
        ModuleButton.names[23] = ModuleButton.strings[27];
        ModuleButton.names[30] = ModuleButton.strings[28];
        ModuleButton.names[3] = ModuleButton.strings[29];
        ModuleButton.names[12] = ModuleButton.strings[30];
        ModuleButton.names[8] = ModuleButton.strings[31];
        types = new Class[6];
        ModuleButton.types[3] = Integer.TYPE;
        ModuleButton.types[4] = Boolean.TYPE;
        ModuleButton.types[2] = Bounds.class;
        ModuleButton.types[1] = Panel.class;
        ModuleButton.types[5] = FontRenderer.class;
        ModuleButton.types[0] = Module.class;
    }
    
    // Resolves a call site from the member table: owner class, member name, descriptor or field type index, and a kind marker whose length selects the lookup.
    private static CallSite bootstrap(final MethodHandles.Lookup lookup, final String name, final MethodType type) throws NoSuchMethodException, IllegalAccessException {
        try {
            final String[] parts = ModuleButton.names[Integer.parseInt(name)].split(ModuleButton.strings[0]);
            final Class<?> owner = Class.forName(parts[0]);
            final String memberName = parts[1];
            MethodHandle handle = null;
            final int kind = parts[3].length();
            if (kind <= 2) {
                final MethodType methodType = MethodType.fromMethodDescriptorString(parts[2], ModuleButton.class.getClassLoader());
                if (kind == 2) {
                    handle = lookup.findVirtual(owner, memberName, methodType);
                }
                else {
                    handle = lookup.findStatic(owner, memberName, methodType);
                }
            }
            else {
                final Class fieldType = ModuleButton.types[Integer.parseInt(parts[2])];
                if (kind == 3) {
                    handle = lookup.findGetter(owner, memberName, fieldType);
                }
                else if (kind == 4) {
                    handle = lookup.findStaticGetter(owner, memberName, fieldType);
                }
                else if (kind == 5) {
                    handle = lookup.findSetter(owner, memberName, fieldType);
                }
                else {
                    handle = lookup.findStaticSetter(owner, memberName, fieldType);
                }
            }
            return new ConstantCallSite(handle);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String decodeXor(final String encoded, final String key) {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ModuleButton.ints[13];
        for (final char c : decoded.toCharArray()) {
            result.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
        }
        decoded = String.valueOf(result);
        return decoded;
    }
    
    private static String decryptAes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(ModuleButton.ints[2], secretKeySpec);
            final String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ModuleButton.ints[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ModuleButton.ints[2], secretKeySpec);
            final String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static void bindModule(final ModuleButton button, final Module module) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        try {
            button.module = module;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodHandle handle0() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ModuleButton.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)linkage.get();
    }
    
    private static MethodType type0() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }
    
    private static MethodType type1() {
        return MethodType.methodType(Void.TYPE, ModuleButton.class, Module.class);
    }
    
    private static void bindPanel(final ModuleButton button, final Panel panel) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        try {
            button.parent = panel;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type2() {
        return MethodType.methodType(Void.TYPE, ModuleButton.class, Panel.class);
    }
    
    private static void setX(final ModuleButton button, final int x) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        try {
            button.x = x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type3() {
        return MethodType.methodType(Void.TYPE, ModuleButton.class, Integer.TYPE);
    }
    
    private static int getX(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        try {
            return bounds.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type4() {
        return MethodType.methodType(Integer.TYPE, Bounds.class);
    }
    
    private static Bounds getBounds(final Panel panel) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type5() {
        return MethodType.methodType(Bounds.class, Panel.class);
    }
    
    private static int getWidth(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }
        try {
            return bounds.width;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Bounds getBounds2(final Panel panel) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(7, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static void setY2(final ModuleButton button, final int y) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(8, null, error);
            }
        }
        try {
            button.y = y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getY(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(9, null, error);
            }
        }
        try {
            return bounds.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Bounds getBounds3(final Panel panel) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(10, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getPanelHeight(final Panel panel) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(handle0(), MethodHandles.lookup(), "", type6()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(11, null, error);
            }
        }
        try {
            return panel.getHeight();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type6() {
        return MethodType.methodType(Integer.TYPE, Panel.class);
    }
    
    private static void setOffset(final ModuleButton button, final int offset) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(12, null, error);
            }
        }
        try {
            button.offset = offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static void setHovered(final ModuleButton button, final boolean hovered) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.site(handle0(), MethodHandles.lookup(), "", type7()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(13, null, error);
            }
        }
        try {
            button.hovered = hovered;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type7() {
        return MethodType.methodType(Void.TYPE, ModuleButton.class, Boolean.TYPE);
    }
    
    private static boolean isHovered(final ModuleButton button, final int mouseX, final int mouseY) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.site(handle0(), MethodHandles.lookup(), "", type8()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(14, null, error);
            }
        }
        try {
            return button.isMouseOnButton(mouseX, mouseY);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type8() {
        return MethodType.methodType(Boolean.TYPE, ModuleButton.class, Integer.TYPE, Integer.TYPE);
    }
    
    private static void setY(final ModuleButton button, final int y) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(15, null, error);
            }
        }
        try {
            button.y = y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getY2(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(16, null, error);
            }
        }
        try {
            return bounds.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Bounds getBounds4(final Panel panel) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(17, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Panel getPanel(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(18, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type9() {
        return MethodType.methodType(Panel.class, ModuleButton.class);
    }
    
    private static int getOffset(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(19, null, error);
            }
        }
        try {
            return moduleButton.offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type10() {
        return MethodType.methodType(Integer.TYPE, ModuleButton.class);
    }
    
    private static void setX2(final ModuleButton button, final int x) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(20, null, error);
            }
        }
        try {
            button.x = x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getX8(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(21, null, error);
            }
        }
        try {
            return bounds.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Bounds getBounds5(final Panel panel) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(22, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Panel getPanel2(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(23, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(23, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static void setOffset2(final ModuleButton button, final int offset) {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(24, Linkage.site(handle0(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(24, null, error);
            }
        }
        try {
            button.offset = offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getX2(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(25, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(25, null, error);
            }
        }
        try {
            return moduleButton.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getX13(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(26, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(26, null, error);
            }
        }
        try {
            return moduleButton.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getY3(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(27, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(27, null, error);
            }
        }
        try {
            return moduleButton.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getY11(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(28, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(28, null, error);
            }
        }
        try {
            return moduleButton.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getX3(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(29, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(29, null, error);
            }
        }
        try {
            return bounds.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Bounds getBounds6(final Panel panel) {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(30, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(30, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Panel getPanel3(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(31, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(31, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getY4(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(32, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(32, null, error);
            }
        }
        try {
            return bounds.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Bounds getBounds7(final Panel panel) {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(33, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(33, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Panel getPanel4(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(34, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(34, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getOffset2(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(35, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(35, null, error);
            }
        }
        try {
            return moduleButton.offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getWidth3(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(36, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(36, null, error);
            }
        }
        try {
            return bounds.width;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Bounds getBounds8(final Panel panel) {
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(37, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(37, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Panel getPanel5(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(38, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(38, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getX9(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(39, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(39, null, error);
            }
        }
        try {
            return bounds.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Bounds getBounds9(final Panel panel) {
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(40, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(40, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Panel getPanel6(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(41, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(41, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getY7(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(42, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(42, null, error);
            }
        }
        try {
            return bounds.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Bounds getBounds10(final Panel panel) {
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(43, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(43, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static Panel getPanel7(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(44, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(44, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static int getOffset3(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(45);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(45, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(45, null, error);
            }
        }
        try {
            return moduleButton.offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static boolean getHovered(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(46);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(46, Linkage.site(handle0(), MethodHandles.lookup(), "", type11()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(46, null, error);
            }
        }
        try {
            return moduleButton.hovered;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type11() {
        return MethodType.methodType(Boolean.TYPE, ModuleButton.class);
    }
    
    private static void drawRect(final int left, final int top, final int right, final int bottom, final int color) {
        Linkage linkage = Linkage.cells.get(47);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(47, Linkage.site(handle0(), MethodHandles.lookup(), "", type12()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(47, null, error);
            }
        }
        try {
            Gui.func_73734_a(left, top, right, bottom, color);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type12() {
        return MethodType.methodType(Void.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
    }
    
    private void pushState() {
        Linkage linkage = Linkage.cells.get(48);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(48, Linkage.site(handle0(), MethodHandles.lookup(), "", type13()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(48, null, error);
            }
        }
        try {
            GlStateManager.func_179094_E();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type13() {
        return MethodType.methodType(Void.TYPE, new Class[0]);
    }
    
    private void scale(final float x, final float y, final float z) {
        Linkage linkage = Linkage.cells.get(49);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(49, Linkage.site(handle0(), MethodHandles.lookup(), "", type14()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(49, null, error);
            }
        }
        try {
            GlStateManager.func_179152_a(x, y, z);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type14() {
        return MethodType.methodType(Void.TYPE, Float.TYPE, Float.TYPE, Float.TYPE);
    }
    
    private int drawString(final FontRenderer fontRenderer, final String text, final float x, final float y, final int color) {
        Linkage linkage = Linkage.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(50, Linkage.site(handle0(), MethodHandles.lookup(), "", type15()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(50, null, error);
            }
        }
        try {
            return fontRenderer.func_175063_a(text, x, y, color);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type15() {
        return MethodType.methodType(Integer.TYPE, FontRenderer.class, String.class, Float.TYPE, Float.TYPE, Integer.TYPE);
    }
    
    private FontRenderer getFontRenderer(final Minecraft minecraft) {
        Linkage linkage = Linkage.cells.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(51, Linkage.site(handle0(), MethodHandles.lookup(), "", type16()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(51, null, error);
            }
        }
        try {
            return minecraft.field_71466_p;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type16() {
        return MethodType.methodType(FontRenderer.class, Minecraft.class);
    }
    
    private Minecraft getMinecraft() {
        Linkage linkage = Linkage.cells.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(52, Linkage.site(handle0(), MethodHandles.lookup(), "", type17()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(52, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type17() {
        return MethodType.methodType(Minecraft.class, new Class[0]);
    }
    
    private String getName(final Module module) {
        Linkage linkage = Linkage.cells.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(53, Linkage.site(handle0(), MethodHandles.lookup(), "", type18()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(53, null, error);
            }
        }
        try {
            return module.getName();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type18() {
        return MethodType.methodType(String.class, Module.class);
    }
    
    private Module getModule(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(54, Linkage.site(handle0(), MethodHandles.lookup(), "", type19()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(54, null, error);
            }
        }
        try {
            return moduleButton.module;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type19() {
        return MethodType.methodType(Module.class, ModuleButton.class);
    }
    
    private int getX10(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(55, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(55, null, error);
            }
        }
        try {
            return bounds.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds11(final Panel panel) {
        Linkage linkage = Linkage.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(56, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(56, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel8(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(57, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(57, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getY8(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(58, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(58, null, error);
            }
        }
        try {
            return bounds.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds12(final Panel panel) {
        Linkage linkage = Linkage.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(59, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(59, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel9(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(60, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(60, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getOffset4(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(61, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(61, null, error);
            }
        }
        try {
            return moduleButton.offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getRgb(final Color color) {
        Linkage linkage = Linkage.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(62, Linkage.site(handle0(), MethodHandles.lookup(), "", type20()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(62, null, error);
            }
        }
        try {
            return color.getRGB();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type20() {
        return MethodType.methodType(Integer.TYPE, Color.class);
    }
    
    private Color getDefaultColor() {
        Linkage linkage = Linkage.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(63, Linkage.site(handle0(), MethodHandles.lookup(), "", type21()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(63, null, error);
            }
        }
        try {
            return Color.WHITE;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type21() {
        return MethodType.methodType(Color.class, new Class[0]);
    }
    
    private void popState() {
        Linkage linkage = Linkage.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(64, Linkage.site(handle0(), MethodHandles.lookup(), "", type13()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(64, null, error);
            }
        }
        try {
            GlStateManager.func_179121_F();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private void drawRect2(final int left, final int top, final int right, final int bottom, final int color) {
        Linkage linkage = Linkage.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(65, Linkage.site(handle0(), MethodHandles.lookup(), "", type12()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(65, null, error);
            }
        }
        try {
            Gui.func_73734_a(left, top, right, bottom, color);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getX11(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(66);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(66, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(66, null, error);
            }
        }
        try {
            return bounds.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds13(final Panel panel) {
        Linkage linkage = Linkage.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(67, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(67, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel10(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(68);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(68, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(68, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getY5(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(69);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(69, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(69, null, error);
            }
        }
        try {
            return bounds.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds14(final Panel panel) {
        Linkage linkage = Linkage.cells.get(70);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(70, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(70, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel11(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(71);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(71, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(71, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getOffset5(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(72);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(72, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(72, null, error);
            }
        }
        try {
            return moduleButton.offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getX6(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(73);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(73, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(73, null, error);
            }
        }
        try {
            return bounds.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds15(final Panel panel) {
        Linkage linkage = Linkage.cells.get(74);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(74, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(74, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel12(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(75);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(75, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(75, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getY9(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(76);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(76, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(76, null, error);
            }
        }
        try {
            return bounds.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds16(final Panel panel) {
        Linkage linkage = Linkage.cells.get(77);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(77, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(77, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel13(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(78);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(78, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(78, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getOffset6(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(79);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(79, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(79, null, error);
            }
        }
        try {
            return moduleButton.offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static boolean isEnabled(final Module module) {
        Linkage linkage = Linkage.cells.get(80);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(80, Linkage.site(handle0(), MethodHandles.lookup(), "", type22()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(80, null, error);
            }
        }
        try {
            return module.isToggled();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type22() {
        return MethodType.methodType(Boolean.TYPE, Module.class);
    }
    
    private Module getModule2(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(81);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(81, Linkage.site(handle0(), MethodHandles.lookup(), "", type19()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(81, null, error);
            }
        }
        try {
            return moduleButton.module;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private void drawRect3(final int left, final int top, final int right, final int bottom, final int color) {
        Linkage linkage = Linkage.cells.get(82);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(82, Linkage.site(handle0(), MethodHandles.lookup(), "", type12()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(82, null, error);
            }
        }
        try {
            Gui.func_73734_a(left, top, right, bottom, color);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getX7(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(83);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(83, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(83, null, error);
            }
        }
        try {
            return bounds.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds17(final Panel panel) {
        Linkage linkage = Linkage.cells.get(84);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(84, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(84, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel14(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(85);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(85, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(85, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getY6(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(86);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(86, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(86, null, error);
            }
        }
        try {
            return bounds.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds18(final Panel panel) {
        Linkage linkage = Linkage.cells.get(87);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(87, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(87, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel15(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(88);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(88, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(88, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getOffset7(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(89);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(89, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(89, null, error);
            }
        }
        try {
            return moduleButton.offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getX12(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(90);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(90, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(90, null, error);
            }
        }
        try {
            return bounds.x;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds19(final Panel panel) {
        Linkage linkage = Linkage.cells.get(91);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(91, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(91, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel16(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(92);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(92, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(92, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getY10(final Bounds bounds) {
        Linkage linkage = Linkage.cells.get(93);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(93, Linkage.site(handle0(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(93, null, error);
            }
        }
        try {
            return bounds.y;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Bounds getBounds20(final Panel panel) {
        Linkage linkage = Linkage.cells.get(94);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(94, Linkage.site(handle0(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(94, null, error);
            }
        }
        try {
            return panel.bounds;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Panel getPanel17(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(95);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(95, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(95, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getOffset8(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(96);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(96, Linkage.site(handle0(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(96, null, error);
            }
        }
        try {
            return moduleButton.offset;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private int getRgb2(final Color color) {
        Linkage linkage = Linkage.cells.get(97);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(97, Linkage.site(handle0(), MethodHandles.lookup(), "", type20()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(97, null, error);
            }
        }
        try {
            return color.getRGB();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private Color getDefaultColor2() {
        Linkage linkage = Linkage.cells.get(98);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(98, Linkage.site(handle0(), MethodHandles.lookup(), "", type21()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(98, null, error);
            }
        }
        try {
            return Color.WHITE;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private boolean isMouseOver(final ModuleButton moduleButton, final int mouseX, final int mouseY) {
        Linkage linkage = Linkage.cells.get(99);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(99, Linkage.site(handle0(), MethodHandles.lookup(), "", type8()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(99, null, error);
            }
        }
        try {
            return moduleButton.isMouseOnButton(mouseX, mouseY);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static boolean isPanelOpen(final Panel panel) {
        Linkage linkage = Linkage.cells.get(100);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(100, Linkage.site(handle0(), MethodHandles.lookup(), "", type23()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(100, null, error);
            }
        }
        try {
            return panel.open;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type23() {
        return MethodType.methodType(Boolean.TYPE, Panel.class);
    }
    
    private Panel getPanel18(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(101);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(101, Linkage.site(handle0(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(101, null, error);
            }
        }
        try {
            return moduleButton.parent;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private void toggle(final Module module) {
        Linkage linkage = Linkage.cells.get(102);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(102, Linkage.site(handle0(), MethodHandles.lookup(), "", type24()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(102, null, error);
            }
        }
        try {
            module.toggle();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType type24() {
        return MethodType.methodType(Void.TYPE, Module.class);
    }
    
    private Module getModule3(final ModuleButton moduleButton) {
        Linkage linkage = Linkage.cells.get(103);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(103, Linkage.site(handle0(), MethodHandles.lookup(), "", type19()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(103, null, error);
            }
        }
        try {
            return moduleButton.module;
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    // Caches each linked call site, or the error raised while linking it, per cell.
    private static final class Linkage
    {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(104);
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        static Linkage keep(final int index, final Object o, final LinkageError error) {
            final Linkage obj = new Linkage(o, error);
            Linkage.cells.compareAndSet(index, null, obj);
            return Linkage.cells.get(index);
        }
        
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        static Object site(final MethodHandle methodHandle, final Object... args) {
            try {
                final Object invokeWithArguments = methodHandle.invokeWithArguments(args);
                if (!(invokeWithArguments instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)invokeWithArguments).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return invokeWithArguments;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        static Object constant(final MethodHandle methodHandle, final Object... args) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(methodHandle.invokeWithArguments(args));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        static LinkageError failure(final ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError)exception.getCause();
            }
            LinkageError o = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                o = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                o = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                o = new NoSuchFieldError(exception.getMessage());
            }
            o.initCause((exception.getCause() == null) ? exception : exception.getCause());
            return o;
        }
        
        static <T extends Throwable> RuntimeException pass(final Throwable exception) throws T {
            throw (T)exception;
        }
    }
}

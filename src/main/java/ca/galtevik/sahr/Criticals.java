package ca.galtevik.sahr;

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
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Criticals extends Module {
    private static Class[] CLASS_TABLE;
    private static int[] INT_TABLE;
    private static String[] ENCODED_TABLE;
    private static String[] NAME_TABLE;
    private BooleanSetting Sword;

    static {
        initIntTable();
        initEncodedTable();
        initNameTable();
    }
    
    public Criticals() {
        super(ENCODED_TABLE[0], Criticals.INT_TABLE[0], getCategory());
        this.setSword(new BooleanSetting(ENCODED_TABLE[1], Criticals.INT_TABLE[0] != 0));
        this.initSword(this.getSword());
    }
    
    @SubscribeEvent
    public void crits(final AttackEntityEvent event) {
        if (Criticals.INT_TABLE[0] == (isEnabled(this) ? 1 : 0)) {
            return;
        }
        if (Criticals.INT_TABLE[0] == (this.isPlayerValid(this.getPlayer(this.getMinecraft())) ? 1 : 0)) {
            return;
        }
        if (Criticals.INT_TABLE[1] == (isSwordEnabled(getSwordSetting(this)) ? 1 : 0)) {
            if (this.isNull(this.getHeldStack(this.getPlayerForHeldStack(this.getMinecraftForHeldStack())))) {
                return;
            }
            if (Criticals.INT_TABLE[0] == (this.getStackItem(this.getPlayerStack(this.getPlayerForStack(this.getMinecraftForStack()))) instanceof ItemSword ? 1 : 0) && Criticals.INT_TABLE[0] == (this.getStackItemForAxe(this.getPlayerAxeStack(this.getPlayerForAxe(this.getMinecraftForAxe()))) instanceof ItemAxe ? 1 : 0)) {
                return;
            }
        }
        if (Criticals.INT_TABLE[1] == (this.getAttackedEntity(event) instanceof EntityPlayer ? 1 : 0) && Criticals.INT_TABLE[0] == (this.isPlayerOnGround(this.getPlayerForGround(this.getMinecraftForGround())) ? 1 : 0)) {
            this.jump(this.getPlayerForCritical(this.getMinecraftForCritical()));
        }
    }
    
    private static String decryptCipher(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Criticals.INT_TABLE[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    private static String decryptXor(String newString, final String s) {
        newString = new String(Base64.getDecoder().decode(newString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int n = Criticals.INT_TABLE[0];
        final int n2 = newString.length();

        for (int i = 0; lessThan(i, n2); i++) {
            final char c = newString.charAt(i);
            sb.append((char) (c ^ charArray[n++ % charArray.length]));
        }

        return String.valueOf(sb);
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), Criticals.INT_TABLE[12]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Criticals.INT_TABLE[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    private static void initIntTable() {
        (Criticals.INT_TABLE = new int[18])[0] = 0;
        Criticals.INT_TABLE[1] = 1;
        Criticals.INT_TABLE[2] = 2;
        Criticals.INT_TABLE[3] = 3;
        Criticals.INT_TABLE[4] = 4;
        Criticals.INT_TABLE[5] = 5;
        Criticals.INT_TABLE[6] = 14;
        Criticals.INT_TABLE[7] = 13;
        Criticals.INT_TABLE[8] = 9;
        Criticals.INT_TABLE[9] = 7;
        Criticals.INT_TABLE[10] = 6;
        Criticals.INT_TABLE[11] = 12;
        Criticals.INT_TABLE[12] = 8;
        Criticals.INT_TABLE[13] = 10;
        Criticals.INT_TABLE[14] = 11;
        Criticals.INT_TABLE[15] = 15;
        Criticals.INT_TABLE[16] = 16;
        Criticals.INT_TABLE[17] = 17;
    }
    
    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isSwordEnabled(BooleanSetting setting) {
        Linkage result = Linkage.cells.get(9);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(boolean.class, new Class<?>[]{BooleanSetting.class}));
                site = (CallSite) linked;
                result = Linkage.keep(9, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(9, null, error);
            }
        }
        try {
            return setting.isEnabled();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static void initEncodedTable() {
        (Criticals.ENCODED_TABLE = new String[Criticals.INT_TABLE[17]])[Criticals.INT_TABLE[0]] = decryptCipher("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[1]] = decryptCipher("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[2]] = decryptCipher("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[3]] = decryptDes("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[4]] = decryptCipher("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[5]] = decryptXor("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[10]] = decryptDes("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[9]] = decryptXor("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[12]] = decryptXor("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[8]] = decryptCipher("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[13]] = decryptDes("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[14]] = decryptXor("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[11]] = decryptCipher("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[7]] = decryptXor("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[6]] = decryptCipher("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[15]] = decryptDes("", "");
        Criticals.ENCODED_TABLE[Criticals.INT_TABLE[16]] = decryptDes("", "");
    }
    
    private static void initNameTable() {
        (Criticals.NAME_TABLE = new String[Criticals.INT_TABLE[6]])[Criticals.INT_TABLE[4]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[3]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[7]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[4]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[8]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[5]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[9]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[10]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[0]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[9]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[11]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[12]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[12]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[8]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[1]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[13]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[14]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[14]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[10]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[11]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[3]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[7]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[13]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[6]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[5]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[15]];
        Criticals.NAME_TABLE[Criticals.INT_TABLE[2]] = Criticals.ENCODED_TABLE[Criticals.INT_TABLE[16]];
        (Criticals.CLASS_TABLE = new Class[Criticals.INT_TABLE[10]])[Criticals.INT_TABLE[5]] = Entity.class;
        Criticals.CLASS_TABLE[Criticals.INT_TABLE[2]] = Minecraft.class;
        Criticals.CLASS_TABLE[Criticals.INT_TABLE[0]] = Module.Category.class;
        Criticals.CLASS_TABLE[Criticals.INT_TABLE[3]] = EntityPlayerSP.class;
        Criticals.CLASS_TABLE[Criticals.INT_TABLE[4]] = boolean.class;
        Criticals.CLASS_TABLE[Criticals.INT_TABLE[1]] = BooleanSetting.class;
    }
    
    // Resolves a call site from an encoded entry naming the owner class, the member and its
    // descriptor or field type; the length of the fourth part selects the kind of handle.
    private static CallSite bootstrap(final MethodHandles.Lookup lookup, final String s, final MethodType methodType) throws IllegalAccessException, NoSuchMethodException {
        try {
            final String[] split = Criticals.NAME_TABLE[Integer.parseInt(s)].split(Criticals.ENCODED_TABLE[Criticals.INT_TABLE[2]]);
            final Class<?> forName = Class.forName(split[Criticals.INT_TABLE[0]]);
            final String s2 = split[Criticals.INT_TABLE[1]];
            MethodHandle methodHandle = null;
            final int length = split[Criticals.INT_TABLE[3]].length();
            if (lessOrEqual(length, Criticals.INT_TABLE[2])) {
                final MethodType fromMethodDescriptorString = MethodType.fromMethodDescriptorString(split[Criticals.INT_TABLE[2]], Criticals.class.getClassLoader());
                if (equal(length, Criticals.INT_TABLE[2])) {
                    methodHandle = lookup.findVirtual(forName, s2, fromMethodDescriptorString);
                }
                else {
                    methodHandle = lookup.findStatic(forName, s2, fromMethodDescriptorString);
                }
            }
            else {
                final Class<?> class1 = Criticals.CLASS_TABLE[Integer.parseInt(split[Criticals.INT_TABLE[2]])];
                if (equal(length, Criticals.INT_TABLE[3])) {
                    methodHandle = lookup.findGetter(forName, s2, class1);
                }
                else if (equal(length, Criticals.INT_TABLE[4])) {
                    methodHandle = lookup.findStaticGetter(forName, s2, class1);
                }
                else if (equal(length, Criticals.INT_TABLE[5])) {
                    methodHandle = lookup.findSetter(forName, s2, class1);
                }
                else {
                    methodHandle = lookup.findStaticSetter(forName, s2, class1);
                }
            }
            return new ConstantCallSite(methodHandle);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void initSword(BooleanSetting value) {
        Linkage result = Linkage.cells.get(3);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(void.class, new Class<?>[]{Criticals.class, BooleanSetting.class}));
                site = (CallSite) linked;
                result = Linkage.keep(3, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(3, null, error);
            }
        }
        try {
            this.addSetting(value);
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private void setSword(BooleanSetting value) {
        Linkage result = Linkage.cells.get(2);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(void.class, new Class<?>[]{Criticals.class, BooleanSetting.class}));
                site = (CallSite) linked;
                result = Linkage.keep(2, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(2, null, error);
            }
        }
        try {
            this.Sword = value;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    // Caches each linked call site, or the error from linking it, per cell.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(29);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object out = bootstrap.invokeWithArguments(args);
                if (!(out instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) out).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return out;
            } catch (Error err) {
                throw err;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error err) {
                throw err;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException exc) {
            if (exc.getCause() instanceof LinkageError)
                return (LinkageError) exc.getCause();
            LinkageError err = new IncompatibleClassChangeError(exc.getMessage());
            if (exc instanceof IllegalAccessException)
                err = new IllegalAccessError(exc.getMessage());
            if (exc instanceof NoSuchMethodException)
                err = new NoSuchMethodError(exc.getMessage());
            if (exc instanceof NoSuchFieldException)
                err = new NoSuchFieldError(exc.getMessage());
            err.initCause(exc.getCause() == null ? exc : exc.getCause());
            return err;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage result = Linkage.cells.get(1);
        if (result == null) {
            try {
                result = Linkage.keep(1, MethodHandles.lookup().findStatic(Criticals.class, "", MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class})), null);
            } catch (ReflectiveOperationException linkage) {
                result = Linkage.keep(1, null, Linkage.failure(linkage));
            } catch (LinkageError error) {
                result = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) result.get();
    }

    private static Module.Category getCategory() {
        Linkage result = Linkage.cells.get(0);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(Module.Category.class, new Class<?>[]{}));
                site = (CallSite) linked;
                result = Linkage.keep(0, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(0, null, error);
            }
        }
        try {
            return Module.Category.COMBAT;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static EntityPlayerSP getPlayerForCritical(Minecraft minecraft) {
        Linkage result = Linkage.cells.get(27);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(EntityPlayerSP.class, new Class<?>[]{Minecraft.class}));
                site = (CallSite) linked;
                result = Linkage.keep(27, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(27, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static Minecraft getMinecraftForCritical() {
        Linkage result = Linkage.cells.get(28);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(Minecraft.class, new Class<?>[]{}));
                site = (CallSite) linked;
                result = Linkage.keep(28, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(28, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static void jump(EntityPlayerSP entityPlayerSP) {
        Linkage result = Linkage.cells.get(26);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(void.class, new Class<?>[]{EntityPlayerSP.class}));
                site = (CallSite) linked;
                result = Linkage.keep(26, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(26, null, error);
            }
        }
        try {
            entityPlayerSP.func_70664_aZ();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static EntityPlayerSP getPlayerForGround(Minecraft minecraft) {
        Linkage result = Linkage.cells.get(24);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(EntityPlayerSP.class, new Class<?>[]{Minecraft.class}));
                site = (CallSite) linked;
                result = Linkage.keep(24, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(24, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static Minecraft getMinecraftForGround() {
        Linkage result = Linkage.cells.get(25);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(Minecraft.class, new Class<?>[]{}));
                site = (CallSite) linked;
                result = Linkage.keep(25, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(25, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static boolean isPlayerOnGround(EntityPlayerSP entityPlayerSP) {
        Linkage result = Linkage.cells.get(23);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(boolean.class, new Class<?>[]{EntityPlayerSP.class}));
                site = (CallSite) linked;
                result = Linkage.keep(23, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(23, null, error);
            }
        }
        try {
            return entityPlayerSP.field_70122_E;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static ItemStack getPlayerAxeStack(EntityPlayerSP entityPlayerSP) {
        Linkage result = Linkage.cells.get(19);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(net.minecraft.item.ItemStack.class, new Class<?>[]{EntityPlayerSP.class}));
                site = (CallSite) linked;
                result = Linkage.keep(19, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(19, null, error);
            }
        }
        try {
            return entityPlayerSP.func_71045_bC();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static EntityPlayerSP getPlayerForAxe(Minecraft minecraft) {
        Linkage result = Linkage.cells.get(20);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(EntityPlayerSP.class, new Class<?>[]{Minecraft.class}));
                site = (CallSite) linked;
                result = Linkage.keep(20, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(20, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static Minecraft getMinecraftForAxe() {
        Linkage result = Linkage.cells.get(21);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(Minecraft.class, new Class<?>[]{}));
                site = (CallSite) linked;
                result = Linkage.keep(21, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(21, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static Entity getAttackedEntity(AttackEntityEvent attackEntityEvent) {
        Linkage result = Linkage.cells.get(22);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(Entity.class, new Class<?>[]{AttackEntityEvent.class}));
                site = (CallSite) linked;
                result = Linkage.keep(22, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(22, null, error);
            }
        }
        try {
            return attackEntityEvent.target;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static Item getStackItemForAxe(ItemStack itemStack) {
        Linkage result = Linkage.cells.get(18);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(net.minecraft.item.Item.class, new Class<?>[]{net.minecraft.item.ItemStack.class}));
                site = (CallSite) linked;
                result = Linkage.keep(18, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(18, null, error);
            }
        }
        try {
            return itemStack.func_77973_b();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static Minecraft getMinecraftForStack() {
        Linkage result = Linkage.cells.get(17);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(Minecraft.class, new Class<?>[]{}));
                site = (CallSite) linked;
                result = Linkage.keep(17, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(17, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static EntityPlayerSP getPlayerForStack(Minecraft minecraft) {
        Linkage result = Linkage.cells.get(16);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(EntityPlayerSP.class, new Class<?>[]{Minecraft.class}));
                site = (CallSite) linked;
                result = Linkage.keep(16, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(16, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static ItemStack getPlayerStack(EntityPlayerSP entityPlayerSP) {
        Linkage result = Linkage.cells.get(15);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(net.minecraft.item.ItemStack.class, new Class<?>[]{EntityPlayerSP.class}));
                site = (CallSite) linked;
                result = Linkage.keep(15, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(15, null, error);
            }
        }
        try {
            return entityPlayerSP.func_71045_bC();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static Item getStackItem(ItemStack itemStack) {
        Linkage result = Linkage.cells.get(14);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(net.minecraft.item.Item.class, new Class<?>[]{net.minecraft.item.ItemStack.class}));
                site = (CallSite) linked;
                result = Linkage.keep(14, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(14, null, error);
            }
        }
        try {
            return itemStack.func_77973_b();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static Minecraft getMinecraftForHeldStack() {
        Linkage result = Linkage.cells.get(13);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(Minecraft.class, new Class<?>[]{}));
                site = (CallSite) linked;
                result = Linkage.keep(13, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(13, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static EntityPlayerSP getPlayerForHeldStack(Minecraft minecraft) {
        Linkage result = Linkage.cells.get(12);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(EntityPlayerSP.class, new Class<?>[]{Minecraft.class}));
                site = (CallSite) linked;
                result = Linkage.keep(12, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(12, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static ItemStack getHeldStack(EntityPlayerSP entityPlayerSP) {
        Linkage result = Linkage.cells.get(11);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(net.minecraft.item.ItemStack.class, new Class<?>[]{EntityPlayerSP.class}));
                site = (CallSite) linked;
                result = Linkage.keep(11, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(11, null, error);
            }
        }
        try {
            return entityPlayerSP.func_70694_bm();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static BooleanSetting getSwordSetting(Criticals criticals) {
        Linkage result = Linkage.cells.get(10);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(BooleanSetting.class, new Class<?>[]{Criticals.class}));
                site = (CallSite) linked;
                result = Linkage.keep(10, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(10, null, error);
            }
        }
        try {
            return criticals.Sword;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static Minecraft getMinecraft() {
        Linkage result = Linkage.cells.get(8);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(Minecraft.class, new Class<?>[]{}));
                site = (CallSite) linked;
                result = Linkage.keep(8, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(8, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static EntityPlayerSP getPlayer(Minecraft minecraft) {
        Linkage result = Linkage.cells.get(7);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(EntityPlayerSP.class, new Class<?>[]{Minecraft.class}));
                site = (CallSite) linked;
                result = Linkage.keep(7, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(7, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static boolean isPlayerValid(EntityPlayerSP entityPlayerSP) {
        Linkage result = Linkage.cells.get(6);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(boolean.class, new Class<?>[]{EntityPlayerSP.class}));
                site = (CallSite) linked;
                result = Linkage.keep(6, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(6, null, error);
            }
        }
        try {
            return entityPlayerSP.func_70089_S();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private static boolean isEnabled(Criticals criticals) {
        Linkage result = Linkage.cells.get(5);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(boolean.class, new Class<?>[]{Criticals.class}));
                site = (CallSite) linked;
                result = Linkage.keep(5, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(5, null, error);
            }
        }
        try {
            return criticals.isToggled();
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }

    private BooleanSetting getSword() {
        Linkage result = Linkage.cells.get(4);
        if (result == null) {
            CallSite site;
            try {
                Object linked = Linkage.site(Criticals.bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(BooleanSetting.class, new Class<?>[]{Criticals.class}));
                site = (CallSite) linked;
                result = Linkage.keep(4, site, null);
            } catch (LinkageError error) {
                result = Linkage.keep(4, null, error);
            }
        }
        try {
            return this.Sword;
        } catch (Throwable status) {
            throw Linkage.pass(status);
        }
    }
}

/*
 * Keeps a potion effect on the local player while the module is on. Each player tick, the handler
 * reapplies the effect with id constants[1] if the player lacks it. Enabling applies the effect,
 * and disabling removes it if present. Each game access goes through a small wrapper that first
 * fills its own slot in Linkage.cells, once, with a call site from bootstrap or with the
 * LinkageError raised while building it, and then makes the direct call. The static initializer
 * must fill constants, then strings, then linkNames, because each step indexes the arrays built
 * before it.
 */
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
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class NightVision extends Module
{

    @SubscribeEvent
    public void tick(TickEvent.PlayerTickEvent event) {
        // The toggle state is turned into 1 or 0 and tested with isZero, so a disabled module
        // returns before touching the player.
        if (isZero(isToggled(this) ? 1 : 0)) {
            return;
        }

        // The effect is added only when it is missing, so an effect that is still running is not
        // replaced every tick. Neither the event's phase nor its player is read, so the local
        // player from Minecraft is checked each time the event fires.
        if (isZero(hasPotionEffectCheck(getPlayerForCheck(getMinecraftForCheck()), constants[1]) ? 1 : 0)) {
            // constants[2] is 100 because 0x12^0x63 = 0x71 and (0x74^0x79)<<3 = 0x68, which XOR to
            // 25, and 25<<2 = 100. constants[3] is 1.
            addPotionEffect(getPlayerForApply(getMinecraftForApply()), new PotionEffect(constants[1], constants[2], constants[3]));
        }
    }

    @Override
    public void onEnable() {
        // Applies the effect without first checking for it. This needs a player to exist; a null
        // player makes the call throw, and pass rethrows that throwable unchanged.
        addPotionEffectOnEnable(getPlayerForEnable(getMinecraftForEnable()), new PotionEffect(constants[1], constants[2], constants[3]));
    }

    @Override
    public void onDisable() {
        // Removal runs only when the effect is present, using the same id as the tick handler.
        if (isNonZero(hasPotionEffect(getPlayer(getMinecraft()), constants[1]) ? 1 : 0)) {
            removePotionEffect(getPlayerForRemoval(getMinecraftForRemoval()), constants[1]);
        }
    }

    public NightVision() {
        // Relies on the static initializer having already decoded strings[0]. The int argument is
        // constants[0], which is 0.
        super(strings[constants[0]], constants[0], getCategory());
    }

    /**
     * Base64-decodes the UTF-8 bytes of the data and decrypts them. The key is the digest of the
     * key string's UTF-8 bytes. On any exception it prints the stack trace and returns null, so
     * the strings slot it fills stays null.
     */
    private static String decryptPlain(final String encodedData, final String key)
    {
        try
        {
            SecretKeySpec aesKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encodedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String data, String key)
    {
        try
        {
            // The digest is cut or padded to constants[10] = 8 bytes (1<<3) because a DES key is 8
            // bytes long.
            SecretKeySpec desKey = new SecretKeySpec(Arrays
                    .copyOf(MessageDigest.getInstance("")
                                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                            constants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, desKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the data to a UTF-8 string and XORs each char with the key char at the same
     * position modulo the key length.
     */
    private static String xorDecode(String data, String key)
    {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        // The key index starts at constants[0] = 0 and wraps. With a 3-char key, data chars 0 to 4
        // use key chars 0, 1, 2, 0, 1.
        int keySizeCounter = constants[0];
        char[] keyChars = key.toCharArray();
        char[] chars = data.toCharArray();
        for (char i : chars)
        {
            sb.append(((char) (i
                    ^ keyChars[keySizeCounter % keyChars.length])));
            keySizeCounter++;
        }
        return String.valueOf(sb);
    }

    private static void addPotionEffect(EntityPlayerSP player, PotionEffect effect) {
        // Cell 12 belongs only to this method, and it is filled on the first call.
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                // keep stores through compareAndSet, so when two threads race the first stored
                // entry wins and both read it back.
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", addEffectType()), null);
            } catch (LinkageError error) {
                // A linking failure is stored in the cell instead of being thrown, so it is not
                // retried and the call below still runs.
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            player.func_70690_d(effect);
        } catch (Throwable throwable) {
            // pass rethrows the throwable as it is. Throwing its RuntimeException return value
            // only satisfies the compiler.
            throw Linkage.pass(throwable);
        }
    }

    private static EntityPlayerSP getPlayerForApply(Minecraft minecraft) {
        // Cell 13. Used on the tick path to fetch the player that receives the effect.
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Minecraft getMinecraftForApply() {
        // Cell 14. Supplies the Minecraft instance for the tick path's add.
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void addPotionEffectOnEnable(EntityPlayerSP player, PotionEffect effect) {
        // Cell 15. The same add as addPotionEffect, but with its own cell, for onEnable.
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", addEffectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            player.func_70690_d(effect);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static EntityPlayerSP getPlayerForEnable(Minecraft minecraft) {
        // Cell 16. Player lookup for onEnable.
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Minecraft getMinecraftForEnable() {
        // Cell 17. Minecraft lookup for onEnable.
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * These int comparisons back the boolean tests above. Callers pass a boolean as 1 or 0.
     */
    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean lessThan(int i, int length) {
        return i < length;
    }

    private static boolean equal(int i, int i2) {
        return i == i2;
    }

    private static boolean lessOrEqual(int i, int i2) {
        return i <= i2;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    // Resolves a call site from the packed entry "owner, name, kind, descriptor-or-class-index"
    private static CallSite bootstrap(MethodHandles.Lookup caller, String name, MethodType type)
            throws IllegalAccessException, NoSuchMethodException
    {
        CallSite callsite;
        try {
            // The call-site name is parsed as a decimal index into linkNames. The packed entry is
            // split on strings[1].
            String[] arguments = NightVision
                    .linkNames[Integer.parseInt(name)].split(strings[constants[3]]);
            // The owner class is loaded by the name in part 0, and the member name comes from part
            // 1.
            Class<?> bootOb = Class.forName((arguments[constants[0]]));
            String methodName = arguments[constants[3]];
            // The member kind is the length of part 3 (constants[4] = 3), not its text.
            int nameLength = arguments[constants[4]].length();
            MethodHandle method = null;

            // Kinds 0 to 2 are methods whose descriptor is in part 2. The descriptor is resolved
            // with this class's loader.
            if (lessOrEqual(nameLength, constants[5]))
            {
               MethodType methodType = MethodType.fromMethodDescriptorString(arguments[constants[5]], NightVision.class.getClassLoader());
               // Kind 2 gives a virtual method. Kinds 0 and 1 give a static one.
               if(equal(nameLength, constants[5]))
                   method = caller.findVirtual(bootOb, methodName, methodType);
                else
                   method = caller.findStatic(bootOb, methodName, methodType);
            }
            else
            {
                // For field kinds, part 2 is a decimal index into linkClasses that gives the field
                // type.
                Class<?> classType = NightVision.linkClasses[Integer.parseInt(arguments[constants[5]])];
               // Kind 3 is an instance getter, 4 a static getter, 5 an instance setter, and any
               // length above 5 a static setter. For example, a part 3 of length 4 with part 2
               // equal to "1" looks up a static getter of type Minecraft.
               if (equal(nameLength, constants[4]))
                   method = caller.findGetter(bootOb, methodName, classType);
               else if (equal(nameLength, constants[6]))
                   method = caller.findStaticGetter(bootOb, methodName, classType);
               else if (equal(nameLength, constants[7]))
                   method = caller.findSetter(bootOb, methodName, classType);
               else
                   method = caller.findStaticSetter(bootOb, methodName, classType);
            }
            // A ConstantCallSite fixes the target, so the resolved handle never changes after
            // linking.
            callsite = new ConstantCallSite(method);
        } catch (Exception ex) {callsite = null;ex.printStackTrace(); }

        // Null whenever parsing or lookup threw. Linkage.site then rejects the null result because
        // it is not a CallSite.
        return callsite;
    }

    private static String[] linkNames;
    private static Class[] linkClasses;

    static {
        // Order matters: initStrings sizes its array with constants[11], and initLinkNames reads
        // strings.
        initConstants();
        initStrings();
        initLinkNames();
    }

    private static int[] constants;
    private static void initConstants()
    {
        // Twelve slots, indices 0 to 11, each set once below and never changed.
        constants = new int[12];
        // 0x41^0x5A and 0xA0^0xBB are both 0x1B, so 0x1B & ~0x1B = 0.
        constants[0] = (0x41^0x5A)&~(0xA0^0xBB);
        // 1<<(1<<(1<<1)) = 1<<4 = 16.
        constants[1] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[2] = (((0x12^0x63)^((0x74^0x79)<<"   ".length())))<<(" ".length() << " ".length());
        constants[3] = " ".length();
        constants[4] = "   ".length();
        constants[5] = " ".length() << " ".length();
        constants[6] = " ".length() << (" ".length() << " ".length());
        constants[7] = 0xA1^0xA4;
        // Because + binds tighter than ^, this is (0x51<<1) ^ 165 = 162 ^ 165 = 7, the size of
        // linkNames.
        constants[8] = ((0x4^0x55)<<" ".length())^32+47-(-83)+3;
        constants[9] = "   ".length() << " ".length();
        constants[10] = " ".length() << "   ".length();
        // 0x67^0x10 = 0x77 and (0x86^0xB9)<<1 = 0x7E, which XOR to 9, the size of strings.
        constants[11] = (0x67^0x10^((0x86^0xB9)<<" ".length()));
    }

    private static String[] strings;
    private static void initStrings()
    {
        // Nine slots, indices 0 to 8, all filled below. Each one is null if its decode failed.
        strings = new String[constants[11]];

        strings[constants[0]] = decryptPlain("",
                "");
        // strings[1] is the separator used to split packed linkNames entries in bootstrap.
        strings[constants[3]] = decryptDes("",
                "");
        strings[constants[5]] = decryptDes("",
                "");
        strings[constants[4]] = decryptPlain("",
                "");
        strings[constants[6]] = xorDecode("",
                "");
        strings[constants[7]] = decryptPlain("",
                "");
        strings[constants[9]] = decryptDes("",
                "");
        strings[constants[8]] = xorDecode("",
                "");
        strings[constants[10]] = decryptDes("",
                "");
    }

    /**
     * Matches bootstrap's parameters (Lookup, String, MethodType) and its CallSite return, so
     * bootstrapHandle can find it with findStatic.
     */
    private static MethodType bootstrapType()
    {
        Class[] arr = new Class[3];
        arr[0] = MethodHandles.Lookup.class;
        arr[1] = String.class;
        arr[2] = MethodType.class;

        return MethodType.methodType(CallSite.class, arr);
    }

    // Lazily linked call sites and handles, each cached once in its own cell
    private static final class Linkage {

        /**
         * Eighteen cells, 0 to 17. Each index is used by exactly one method, 1 holding the
         * bootstrap handle and the rest one wrapper each.
         */
        static final AtomicReferenceArray<Linkage> cells =
                new AtomicReferenceArray<>(18);

        /**
         * value is the linked object when error is null. Otherwise error is the failure to
         * rethrow.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }


        /**
         * Returns whatever the cell holds after the attempt, which may be an entry stored earlier
         * by another caller.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                // A failed link is thrown again on every get, not only the first time.
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // arguments are the lookup, the name and the MethodType, in that order.
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the requested MethodType. The site's target must match it
                // exactly.
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective exception to the matching linkage error. An existing LinkageError
         * cause is returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            // IncompatibleClassChangeError is the default. At most one of the checks below
            // matches, because the three exception classes are separate.
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            // The cause is the exception's own cause if it has one, otherwise the exception
            // itself.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        // Rethrows any throwable without wrapping it
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // T is inferred as RuntimeException at call sites, so checked throwables escape
            // without being declared.
            throw (T) t;
        }

    }

    /**
     * The receiver comes first, then the int id, in the shape of a virtual call returning boolean.
     */
    private static MethodType potionCheckType() {
        try {
            Class<?>[] parameters = (new Class[2]);
            parameters[0] = EntityPlayerSP.class;
            parameters[1] = Integer.TYPE;
            return MethodType.methodType(Boolean.TYPE, parameters);
        } catch(Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Minecraft) returns EntityPlayerSP, the shape of an instance field getter.
     */
    private static MethodType playerType() {
        try {
            Class[] args = (new Class[1]);
            args[0] = Minecraft.class;
            return MethodType.methodType(EntityPlayerSP.class, args);
        } catch(Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (NightVision) returns boolean, used for the toggle check in cell 8.
     */
    private static MethodType toggledType() {
        return MethodType.methodType(Boolean.TYPE, NightVision.class);
    }

    private static boolean hasPotionEffect(EntityPlayerSP player, int potionID) {
        // Cell 0. Presence check on the disable path.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", potionCheckType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return player.func_82165_m(potionID);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType minecraftType() {
        return MethodType.methodType(Minecraft.class);
    }

    /**
     * (EntityPlayerSP, PotionEffect) returns void, shared by both add wrappers.
     */
    private static MethodType addEffectType() {
        Class[] args = (new Class[2]);
        args[0] = EntityPlayerSP.class;
        args[1] = PotionEffect.class;

        return MethodType.methodType(Void.TYPE, args);
    }

    /**
     * Resolves the bootstrap method once into cell 1. Later calls reuse the cached handle or the
     * cached error.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                MethodType methodType = bootstrapType();
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(NightVision.class,
                        "", methodType), null);
            } catch (ReflectiveOperationException error) {
                // Reflective lookup failures are turned into LinkageErrors so they can be stored
                // like other link failures.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // Throws the stored error if lookup failed. Each wrapper then catches it and caches it in
        // its own cell.
        return (MethodHandle) linked.get();
    }

    private static EntityPlayerSP getPlayer(Minecraft minecraft) {
        // Cell 2. Player lookup for the disable-path check.
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch(Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (EntityPlayerSP, int) returns void, for removal by potion id.
     */
    private static MethodType removeEffectType() {
        Class[] arr = new Class[2];
        arr[0] = EntityPlayerSP.class;
        arr[1] = Integer.TYPE;
        return MethodType.methodType(Void.TYPE, arr);
    }

    private static Minecraft getMinecraft() {
        // Cell 3. Minecraft lookup for the disable-path check.
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch(Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void initLinkNames() {
        // Seven entries. Each index from 0 to 6 is filled once from strings 2 to 8.
        linkNames = new String[constants[8]];
        linkNames[constants[6]] = strings[constants[5]];
        linkNames[constants[4]] = strings[constants[4]];
        linkNames[constants[0]] = strings[constants[6]];
        linkNames[constants[7]] = strings[constants[7]];
        linkNames[constants[3]] = strings[constants[9]];
        linkNames[constants[5]] = strings[constants[8]];
        linkNames[constants[9]] = strings[constants[10]];

        // Three field types indexed by part 2 of a field entry: 0 is Category, 1 is Minecraft, 2
        // is EntityPlayerSP.
        linkClasses = new Class[constants[4]];
        linkClasses[constants[0]] = Module.Category.class;
        linkClasses[constants[5]] = EntityPlayerSP.class;
        linkClasses[constants[3]] = Minecraft.class;
    }

    private static boolean hasPotionEffectCheck(EntityPlayerSP player, int potionID) {
        // Cell 9. Presence check on the tick path.
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", potionCheckType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return player.func_82165_m(potionID);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static EntityPlayerSP getPlayerForCheck(Minecraft minecraft) {
        // Cell 10. Player lookup for the tick-path check.
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Minecraft getMinecraftForCheck() {
        // Cell 11. Minecraft lookup for the tick-path check.
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static EntityPlayerSP getPlayerForRemoval(Minecraft minecraft) {
        // Cell 5. Player for removal in onDisable.
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Minecraft getMinecraftForRemoval() {
        // Cell 6. Minecraft instance for the removal path.
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void removePotionEffect(EntityPlayerSP player, int potionID) {
        // Cell 4. Removes the effect by the id passed in.
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", removeEffectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            player.func_82170_o(potionID);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Module.Category getCategory() {
        // Cell 7. Called from the constructor, so it runs the first time a module is built.
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", categoryType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return Module.Category.RENDER;
        } catch(Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean isToggled(NightVision module) {
        // Cell 8. Delegates to the module's own isToggled.
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toggledType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return module.isToggled();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * () returns Module.Category, the shape of a static field getter.
     */
    private static MethodType categoryType() {
        return MethodType.methodType(Module.Category.class);
    }
}

/*
 * Implements a chat command whose run step passes a fixed ChatComponentText built from strings[3]
 * to the current player's func_145747_a. Its name, alias and usage strings, and the message text,
 * come from a static table that is decoded once when the class loads. The static block builds an
 * index table, decodes twelve strings through one of three decoders, and then copies seven of them
 * into names for bootstrap to parse. Each small static helper performs one member access and, on
 * its first call, also links a call site through bootstrap. The outcome of that link, or its
 * LinkageError, is cached in a Linkage slot.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

/**
 * Every string this command returns is taken from strings, and both of its boolean answers are
 * taken from numbers.
 */
public class MessageCommand implements ICommand {
    private static int[] numbers;
    /**
     * Holds seven entries that bootstrap parses: an owner class, a member name, a descriptor or
     * classes index, and a part whose length selects the handle kind.
     */
    private static String[] names;
    /**
     * Holds the twelve decoded values from initStrings, with null at any index whose decoder
     * threw.
     */
    private static String[] strings;
    /**
     * Set once by the constructor through initMinecraft and read back through getMinecraft.
     */
    private Minecraft mc;
    /**
     * Field types for bootstrap's getter and setter cases, indexed by the number in a names
     * entry's third part: 0 is Minecraft, 1 is EntityPlayerSP.
     */
    private static Class[] classes;
    
    static {
        // Order matters: both later initializers index through numbers, and initNames copies from
        // strings, so strings must be decoded before names is built.
        initNumbers();
        initStrings();
        initNames();
    }
    
    /**
     * Hashes passwd and cuts or zero-pads the digest to numbers[8], which is 8 bytes, as a DES
     * key, then Base64-decodes and decrypts; mode numbers[2] is 2, Cipher.DECRYPT_MODE. On any
     * exception it prints the stack trace and returns null, leaving that strings slot null.
     */
    private static String decryptDes(final String ciphertext, final String passwd) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(passwd.getBytes(StandardCharsets.UTF_8)), MessageCommand.numbers[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(MessageCommand.numbers[2], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    
    /**
     * Chains three helpers: getMinecraft reads the stored instance, getPlayer reads its player
     * field, and sendMessage delivers strings[3] as chat text; sender and args are ignored. If
     * that player field holds null, the call inside sendMessage throws NullPointerException.
     */
    public void func_71515_b(final ICommandSender sender, final String[] args) throws CommandException {
        sendMessage(getPlayer(getMinecraft(this)), new ChatComponentText(MessageCommand.strings[MessageCommand.numbers[3]]));
    }
    
    /**
     * Comparison helpers used by xorDecode's loop and by bootstrap's kind selection.
     */
    private static boolean isLess(final int left, final int right) {
        return left < right;
    }
    
    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }
    
    
    
    /**
     * Returns strings[0]; compareTo reads this value on both sides.
     */
    public String func_71517_b() {
        return MessageCommand.strings[MessageCommand.numbers[0]];
    }
    
    /**
     * Orders commands by the strings their func_71517_b calls return, so a null on either side
     * throws NullPointerException.
     */
    public int compareTo(final ICommand command) {
        return func_71517_b().compareTo(command.func_71517_b());
    }
    
    /**
     * Fills all seven names slots from strings 5 through 11 in shuffled order, for example
     * names[1] gets strings[7] because numbers[1] is 1 and numbers[6] is 7, then creates the
     * two-slot classes table.
     */
    private static void initNames() {
        MessageCommand.names = new String[MessageCommand.numbers[6]];
        MessageCommand.names[MessageCommand.numbers[3]] = MessageCommand.strings[MessageCommand.numbers[5]];
        MessageCommand.names[MessageCommand.numbers[7]] = MessageCommand.strings[MessageCommand.numbers[7]];
        MessageCommand.names[MessageCommand.numbers[1]] = MessageCommand.strings[MessageCommand.numbers[6]];
        MessageCommand.names[MessageCommand.numbers[5]] = MessageCommand.strings[MessageCommand.numbers[8]];
        MessageCommand.names[MessageCommand.numbers[2]] = MessageCommand.strings[MessageCommand.numbers[9]];
        MessageCommand.names[MessageCommand.numbers[0]] = MessageCommand.strings[MessageCommand.numbers[10]];
        MessageCommand.names[MessageCommand.numbers[4]] = MessageCommand.strings[MessageCommand.numbers[11]];
        MessageCommand.classes = new Class[MessageCommand.numbers[2]];
        MessageCommand.classes[MessageCommand.numbers[1]] = EntityPlayerSP.class;
        MessageCommand.classes[MessageCommand.numbers[0]] = Minecraft.class;
    }
    
    /**
     * Base64-decodes data into UTF-8 text, then XORs each character with the key character at the
     * same position modulo the key length. count and i both start at 0 and advance together, so
     * with a three-character key the fourth character reuses key[0].
     */
    private static String xorDecode(String data, final String passwd) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] key = passwd.toCharArray();
        int count = MessageCommand.numbers[0];
        final char[] cs = data.toCharArray();
        final int length = cs.length;
        int i = MessageCommand.numbers[0];
        while (isLess(i, length)) {
            final char ch = cs[i];
            builder.append((char)(ch ^ key[count % key.length]));
            ++count;
            ++i;
        }
        return String.valueOf(builder);
    }
    
    // Resolves an encoded "owner, member, descriptor, kind" entry into a call site.
    private static CallSite bootstrap(final MethodHandles.Lookup caller, final String name, final MethodType type) throws IllegalAccessException, NoSuchMethodException {
        // The call-site name is a decimal index into names, and its entry is split on strings[4]
        // into parts. Any failure here, such as a bad index or a missing member, prints the stack
        // trace and returns null. Linkage.link then turns that null into a BootstrapMethodError
        // wrapping ClassCastException.
        try {
            final String identifier = MessageCommand.names[Integer.parseInt(name)];
            final String[] parts = identifier.split(MessageCommand.strings[MessageCommand.numbers[4]]);
            final Class<?> clazz = Class.forName(parts[MessageCommand.numbers[0]]);
            final String field = parts[MessageCommand.numbers[1]];
            MethodHandle handle = null;
            // The length of part 3 picks the kind: 0 or 1 is a static method, 2 a virtual method,
            // 3 an instance getter, 4 a static getter, 5 an instance setter, and 6 or more a
            // static setter.
            final int lookup = parts[MessageCommand.numbers[3]].length();
            if (isLessOrEqual(lookup, MessageCommand.numbers[2])) {
                // The descriptor is resolved against this class's own loader, so every type it
                // names must be visible there.
                final MethodType methodtype = MethodType.fromMethodDescriptorString(parts[MessageCommand.numbers[2]], MessageCommand.class.getClassLoader());
                if (isEqual(lookup, MessageCommand.numbers[2])) {
                    handle = caller.findVirtual(clazz, field, methodtype);
                }
                else {
                    handle = caller.findStatic(clazz, field, methodtype);
                }
            }
            else {
                // For fields, part 2 is parsed as an index into classes, so only Minecraft and
                // EntityPlayerSP can be field types; any other number throws and ends in the null
                // return.
                final Class<?> fieldtype = MessageCommand.classes[Integer.parseInt(parts[MessageCommand.numbers[2]])];
                if (isEqual(lookup, MessageCommand.numbers[3])) {
                    handle = caller.findGetter(clazz, field, fieldtype);
                }
                else if (isEqual(lookup, MessageCommand.numbers[4])) {
                    handle = caller.findStaticGetter(clazz, field, fieldtype);
                }
                else if (isEqual(lookup, MessageCommand.numbers[5])) {
                    handle = caller.findSetter(clazz, field, fieldtype);
                }
                else {
                    handle = caller.findStaticSetter(clazz, field, fieldtype);
                }
            }
            // A ConstantCallSite fixes the handle, so each linked site keeps the target found on
            // its first link.
            return new ConstantCallSite(handle);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLessOrEqual(final int left, final int right) {
        return left <= right;
    }
    
    
    
    /**
     * Builds a new mutable list holding only strings[2], added through addToList, on each call.
     */
    public List<String> func_71514_a() {
        final List<String> aliases = new ArrayList<String>();
        addToList(aliases, MessageCommand.strings[MessageCommand.numbers[2]]);
        return aliases;
    }
    
    // Each entry holds its own index.
    private static void initNumbers() {
        MessageCommand.numbers = new int[13];
        MessageCommand.numbers[0] = 0;
        MessageCommand.numbers[1] = 1;
        MessageCommand.numbers[2] = 2;
        MessageCommand.numbers[3] = 3;
        MessageCommand.numbers[4] = 4;
        MessageCommand.numbers[5] = 5;
        // Slots 6 and 7 hold each other's index: numbers[6] is 7 and numbers[7] is 6, which is why
        // names is sized at seven entries.
        MessageCommand.numbers[6] = 7;
        MessageCommand.numbers[7] = 6;
        MessageCommand.numbers[8] = 8;
        MessageCommand.numbers[9] = 9;
        MessageCommand.numbers[10] = 10;
        MessageCommand.numbers[11] = 11;
        MessageCommand.numbers[12] = 12;
    }
    
    
    /**
     * Returns null for every sender, argument array and position.
     */
    public List<String> func_180525_a(final ICommandSender sender, final String[] args, final BlockPos pos) {
        return null;
    }
    
    /**
     * Sized by numbers[12], which is 12, so slots 0 through 11 are each written once. The lines
     * using numbers[7] and numbers[6] write slots 6 and 7 respectively.
     */
    private static void initStrings() {
        MessageCommand.strings = new String[MessageCommand.numbers[12]];
        MessageCommand.strings[MessageCommand.numbers[0]] = xorDecode("", "");
        MessageCommand.strings[MessageCommand.numbers[1]] = decrypt("", "");
        MessageCommand.strings[MessageCommand.numbers[2]] = xorDecode("", "");
        MessageCommand.strings[MessageCommand.numbers[3]] = decrypt("", "");
        MessageCommand.strings[MessageCommand.numbers[4]] = decrypt("", "");
        MessageCommand.strings[MessageCommand.numbers[5]] = decryptDes("", "");
        MessageCommand.strings[MessageCommand.numbers[7]] = decryptDes("", "");
        MessageCommand.strings[MessageCommand.numbers[6]] = decryptDes("", "");
        MessageCommand.strings[MessageCommand.numbers[8]] = decrypt("", "");
        MessageCommand.strings[MessageCommand.numbers[9]] = xorDecode("", "");
        MessageCommand.strings[MessageCommand.numbers[10]] = decrypt("", "");
        MessageCommand.strings[MessageCommand.numbers[11]] = decryptDes("", "");
    }
    
    /**
     * Follows the same flow as decryptDes, except that the full digest becomes the key with no
     * truncation and the algorithm names are the literals here. On any exception it prints the
     * stack trace and returns null.
     */
    private static String decrypt(String ciphertext, final String passwd) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(passwd.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(MessageCommand.numbers[2], spec);
            ciphertext = new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            ciphertext = null;
        }
        return ciphertext;
    }
    
    
    
    /**
     * numbers[1] is 1, so this returns true for every sender.
     */
    public boolean func_71519_b(final ICommandSender sender) {
        return MessageCommand.numbers[1] != 0;
    }
    
    /**
     * numbers[0] is 0, so this returns false for every argument array and index.
     */
    public boolean func_82358_a(final String[] args, final int index) {
        return MessageCommand.numbers[0] != 0;
    }
    
    /**
     * Stores the instance returned by loadMinecraft in mc, so getMinecraft later returns the
     * instance that was current at construction.
     */
    public MessageCommand() {
        initMinecraft(this, loadMinecraft());
    }
    
    
    
    /**
     * Returns strings[1].
     */
    public String func_71518_a(final ICommandSender sender) {
        return MessageCommand.strings[MessageCommand.numbers[1]];
    }
    
    /**
     * Uses slot 0, in the pattern shared by the helpers below. The first call links a site through
     * bootstrap with this helper's MethodType and stores it, or the LinkageError, in its cell.
     * Later calls find the cell set and skip linking, so a failed link is kept and never retried.
     */
    private static void sendMessage(final EntityPlayerSP player, final IChatComponent message) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", sendMessageType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // Any Throwable from the send, checked or not, is rethrown unchanged through
            // Linkage.pass.
            player.func_145747_a(message);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Finds this class's static method of bootstrap's shape and caches it in slot 1. A reflective
     * failure is converted by failure into a LinkageError and stored, so get throws that same
     * error now and on every later call.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MessageCommand.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error2) {
                linked = Linkage.keep(1, null, error2);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    /**
     * The parameter list and CallSite return type match bootstrap, which lets findStatic locate a
     * method of that shape.
     */
    private static MethodType bootstrapType() {
        final Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, MethodType.class };
        return MethodType.methodType(CallSite.class, parameters);
    }
    
    /**
     * Linkage.link requires the linked target's type to equal exactly this (EntityPlayerSP,
     * IChatComponent)void type.
     */
    private static MethodType sendMessageType() {
        final Class<?>[] parameters = { EntityPlayerSP.class, IChatComponent.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }
    
    /**
     * Uses slot 2 and returns the given instance's field_71439_g.
     */
    private static EntityPlayerSP getPlayer(final Minecraft minecraft) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", getPlayerType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return minecraft.field_71439_g;
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodType getPlayerType() {
        final Class<?>[] parameters = { Minecraft.class };
        return MethodType.methodType(EntityPlayerSP.class, parameters);
    }
    
    /**
     * Uses slot 3 and reads the mc value that the constructor stored.
     */
    private static Minecraft getMinecraft(final MessageCommand command) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", getMinecraftType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return command.mc;
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodType getMinecraftType() {
        final Class<?>[] parameters = { MessageCommand.class };
        return MethodType.methodType(Minecraft.class, parameters);
    }
    
    /**
     * Uses slot 4; with the raw List, any element is accepted and add's result is returned.
     */
    private static boolean addToList(final List list, final Object element) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", addToListType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return list.add(element);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodType addToListType() {
        final Class<?>[] parameters = { List.class, Object.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }
    
    /**
     * Uses slot 5 and is the only writer of mc.
     */
    private static void initMinecraft(final MessageCommand command, final Minecraft minecraft) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", initMinecraftType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            command.mc = minecraft;
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodType initMinecraftType() {
        final Class<?>[] parameters = { MessageCommand.class, Minecraft.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }
    
    /**
     * Uses slot 6 and obtains the instance from the static Minecraft.func_71410_x.
     */
    private static Minecraft loadMinecraft() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", loadMinecraftType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return Minecraft.func_71410_x();
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodType loadMinecraftType() {
        final Class<?>[] parameters = new Class[0];
        return MethodType.methodType(Minecraft.class, parameters);
    }
    
    /**
     * Slot 7's helper calls through its linked site. get throws a stored LinkageError; otherwise
     * invokeExact runs the target with the (MessageCommand, ICommand)int type that link already
     * verified.
     */
    private static int compareCommands(final MessageCommand command, final ICommand other) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", compareCommandsType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(command, other);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodType compareCommandsType() {
        final Class<?>[] parameters = { MessageCommand.class, ICommand.class };
        return MethodType.methodType(Integer.TYPE, parameters);
    }
    
    /**
     * Per-site cache: each cell holds either a linked value or the LinkageError raised while
     * linking, and it is written once.
     */
    private static final class Linkage
    {
        /**
         * Each helper has a fixed slot: 0 sendMessage, 1 bootstrapHandle, 2 getPlayer, 3
         * getMinecraft, 4 addToList, 5 initMinecraft, 6 loadMinecraft, 7 compareCommands.
         */
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * compareAndSet from null lets the first writer win. A thread that loses the race gets the
         * winner's entry from the following get, so concurrent linkers all share one result.
         */
        static Linkage keep(final int index, final Object value, final LinkageError error) {
            Linkage.cells.compareAndSet(index, null, new Linkage(value, error));
            return Linkage.cells.get(index);
        }
        
        /**
         * Throws the stored error instead of returning, so a failed link surfaces at every use.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Invokes the bootstrap handle with (lookup, name, type) and accepts only a CallSite whose
         * target type equals args[2], the requested MethodType. A non-CallSite raises
         * ClassCastException, and a type mismatch raises WrongMethodTypeException. Errors pass
         * through unchanged, while those exceptions and any other non-Error throwable are wrapped
         * in BootstrapMethodError.
         */
        static Object link(final MethodHandle bsm, final Object... args) {
            try {
                final Object linked = bsm.invokeWithArguments(args);
                if (!(linked instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)linked).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return linked;
            }
            catch (Error thrown) {
                throw thrown;
            }
            catch (Throwable thrown2) {
                throw new BootstrapMethodError(thrown2);
            }
        }
        
        /**
         * Requires at least two parameters with Lookup first, then invokes the handle with args.
         * Its result is passed through MethodHandles.identity for the class in args[2], whose
         * invoke casts or converts the result to that type. Errors propagate unchanged; anything
         * else becomes BootstrapMethodError.
         */
        static Object constant(final MethodHandle bsm, final Object... args) {
            try {
                if (bsm.type().parameterCount() < 2) {
                    throw new BootstrapMethodError();
                }
                if (bsm.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)args[2]).invoke(bsm.invokeWithArguments(args));
            }
            catch (Error thrown) {
                throw thrown;
            }
            catch (Throwable thrown2) {
                throw new BootstrapMethodError(thrown2);
            }
        }
        
        /**
         * Maps a reflective exception to a LinkageError, returning a LinkageError cause as is.
         * Otherwise access, method and field exceptions become the matching Error types, and any
         * other type becomes IncompatibleClassChangeError. For example, a NoSuchMethodException
         * with no cause gives a NoSuchMethodError caused by that exception.
         */
        static LinkageError failure(final ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // initCause is allowed here because each new error was built with only a message.
            error.initCause((thrown.getCause() != null) ? thrown.getCause() : thrown);
            return error;
        }
        
        /**
         * Throws its argument under an inferred unchecked type, so checked exceptions escape
         * undeclared. It never returns; callers write throw before it only so the compiler sees
         * that path end.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            throw (T)thrown;
        }
        
        static {
            // Creates eight slots, one for each helper index from 0 to 7.
            cells = new AtomicReferenceArray<Linkage>(8);
        }
    }
}

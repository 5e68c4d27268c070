package ca.galtevik.sahr;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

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
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.S13PacketDestroyEntities;
import net.minecraft.network.play.server.S14PacketEntity;
import net.minecraft.network.play.server.S18PacketEntityTeleport;

public class EntityTeleportHandler extends ChannelDuplexHandler {

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if(isTrue(msg instanceof S18PacketEntityTeleport ? 1 : 0)) {
            S18PacketEntityTeleport pkt = (S18PacketEntityTeleport) msg; 
            for(Iterator<?> it = teleportIteratorOf(teleportEntitiesOf(teleportRegistry())); isTrue(teleportHasNext(it) ? 1 : 0); ) {
                TrackedEntity te = (TrackedEntity) teleportNext(it);
                if(isTrue(teleportIsTracked(te) ? 1 : 0)) {
                    pkt = applyTeleport(te, pkt);
                }
            }
            msg = pkt;
        } else if(isTrue(msg instanceof S14PacketEntity ? 1 : 0)) {
            S14PacketEntity pkt = (S14PacketEntity) msg; 
            for(Iterator<?> it = moveIteratorOf(moveEntitiesOf(moveRegistry())); isTrue(moveHasNext(it) ? 1 : 0); ) {
                TrackedEntity te = (TrackedEntity) moveNext(it);
                if(isTrue(moveIsTracked(te) ? 1 : 0) && isTrue(matchesEntity(te, pkt) ? 1 : 0)) {
                    return;
                }
            }
        } else if(isTrue(msg instanceof S13PacketDestroyEntities ? 1 : 0)) {
            S13PacketDestroyEntities pkt = (S13PacketDestroyEntities) msg; 
            for(Iterator<?> it = destroyIteratorOf(destroyEntitiesOf(destroyRegistry())); isTrue(destroyHasNext(it) ? 1 : 0); ) {
                TrackedEntity te = (TrackedEntity) destroyNext(it);
                if(isTrue(destroyIsTracked(te) ? 1 : 0)) {
                    destroyEntities(te, pkt);
                }
            }
        }
        super.channelRead(ctx, msg);
    }

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        super.write(ctx, msg, promise);
    }

    private static boolean isTrue(int t) {
        return t != 0;
    }
    private static boolean intEquals(int a, int b) {
        return a == b;
    }
    private static boolean isLess(int a, int b) {
        return a < b;
    }
    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }
    // Base64-decodes the input and XORs it with the repeating key characters
    private static String xorDecode(String enc, String xor) {
        enc = new String(Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] xors = xor.toCharArray();
        int xorI = ints[0];
        char[] encC = enc.toCharArray();
        for(int i = ints[0], l = encC.length; isLess(i, l); i++) {
            sb.append((char) (encC[i] ^ xors[xorI++ % xors.length]));
        }
        return String.valueOf(sb);
    }
    // Decrypts using the digest of the key as the secret key
    private static String decryptWithDigest(String enc, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    // DES-decrypts using the first bytes of the key digest
    private static String decryptDes(String enc, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    
    private static final void initInts() {
        ints = new int[0x0000000B];
        ints[0x00000000] = (0x4A ^ 0x71 ^ (0x85 ^ 0x8E) << (" ".length() << " ".length())) << (" ".length() << " ".length()) & ((0xEE ^ 0xA1 ^ (0x66 ^ 0x6D) << "   ".length()) << (" ".length() << " ".length()) ^ -" ".length());
        ints[0x00000001] = " ".length();
        ints[0x00000002] = "   ".length();
        ints[0x00000003] = " ".length() << " ".length();
        ints[0x00000004] = " ".length() << (" ".length() << " ".length());
        ints[0x00000005] = (0x65 ^ 0x60);
        ints[0x00000006] = (0x9D ^ 0x94);
        ints[0x00000007] = (0xAF ^ 0xA8);
        ints[0x00000008] = " ".length() << "   ".length();
        ints[0x00000009] = "   ".length() << " ".length();
        ints[0x0000000A] = (0x1D ^ 0x18) << " ".length();
    }

    private static Class[] classes;
    private static int[] ints;
    private static String[] strings;
    private static String[] names;
    // Resolves an encoded member reference into a constant call site
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
        try {
            String[] parts = names[Integer.parseInt(name)].split(strings[ints[0]]);
            Class<?> owner = Class.forName(parts[ints[0]]);
            String memberName = parts[ints[1]];
            MethodHandle ret = null;
            int kind = parts[ints[2]].length();
            if(isAtMost(kind, ints[3])) {
                MethodType methodType = MethodType.fromMethodDescriptorString(parts[ints[3]], EntityTeleportHandler.class.getClassLoader());
                if(intEquals(kind, ints[3])) {
                    ret = lookup.findVirtual(owner, memberName, methodType);
                } else {
                    ret = lookup.findStatic(owner, memberName, methodType);
                }
            } else {
                Class fieldType = classes[Integer.parseInt(parts[ints[3]])];
                if(intEquals(kind, ints[2])) {
                    ret = lookup.findGetter(owner, memberName, fieldType);
                } else if(intEquals(kind, ints[4])) {
                    ret = lookup.findStaticGetter(owner, memberName, fieldType);
                } else if(intEquals(kind, ints[5])) {
                    ret = lookup.findSetter(owner, memberName, fieldType);
                } else {
                    ret = lookup.findStaticSetter(owner, memberName, fieldType);
                }
            }
            return new ConstantCallSite(ret);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
    private static final void initStrings() {
        strings = new String[ints[0x0000000A]];
        strings[ints[0x00000000]] = decryptDes("", "");
        strings[ints[0x00000001]] = decryptWithDigest("", "");
        strings[ints[0x00000003]] = xorDecode("", "");
        strings[ints[0x00000002]] = decryptWithDigest("", "");
        strings[ints[0x00000004]] = decryptWithDigest("", "");
        strings[ints[0x00000005]] = decryptWithDigest("", "");
        strings[ints[0x00000009]] = decryptDes("", "");
        strings[ints[0x00000007]] = xorDecode("", "");
        strings[ints[0x00000008]] = decryptDes("", "");
        strings[ints[0x00000006]] = decryptWithDigest("", "");
    }

    private static final void initNames() {
        names = new String[ints[0x00000006]];
        names[ints[0x00000001]] = strings[ints[0x00000001]];
        names[ints[0x00000007]] = strings[ints[0x00000003]];
        names[ints[0x00000005]] = strings[ints[0x00000002]];
        names[ints[0x00000004]] = strings[ints[0x00000004]];
        names[ints[0x00000008]] = strings[ints[0x00000005]];
        names[ints[0x00000003]] = strings[ints[0x00000009]];
        names[ints[0x00000000]] = strings[ints[0x00000007]];
        names[ints[0x00000009]] = strings[ints[0x00000008]];
        names[ints[0x00000002]] = strings[ints[0x00000006]];
        classes = new Class[ints[0x00000000]];
    }
    
    static {
        initInts();
        initStrings();
        initNames();
    }

    // Lazily linked and cached call sites, one cell per site
    static private final class Linkage {

        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(22);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                // Pass the bootstrap result through an identity handle of the requested type
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }

            // Translate exceptions from findConstructor|Field|Method|Virtual|Static to linkage errors.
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

            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private static final MethodHandle bootstrapHandle() {
        Linkage cell = Linkage.cells.get(0x00000001);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000001, MethodHandles.lookup().findStatic(EntityTeleportHandler.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(0x00000001, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000001, null, error);
            }
        }
        return (MethodHandle) cell.get();
    }

    private static final MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }
    
    @SuppressWarnings("unused")
    private static void destroyEntities(TrackedEntity entity, S13PacketDestroyEntities packet) {
        Linkage cell = Linkage.cells.get(0x00000015);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000015, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", destroyType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000015, null, error);
            }
        }
        try {
            entity.destroy(packet);
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    private static final MethodType destroyType() {
        return MethodType.methodType(void.class, new Class<?>[]{TrackedEntity.class, S13PacketDestroyEntities.class});
    }

    @SuppressWarnings("unused")
    private static boolean destroyIsTracked(TrackedEntity entity) {
        Linkage cell = Linkage.cells.get(0x00000014);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000014, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isTrackedType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000014, null, error);
            }
        }
        try {
            return entity.isTracked();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    private static final MethodType isTrackedType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{TrackedEntity.class});
    }

    @SuppressWarnings("unused")
    private static Object destroyNext(Iterator iterator) {
        Linkage cell = Linkage.cells.get(0x00000013);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000013, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", nextType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000013, null, error);
            }
        }
        try {
            return iterator.next();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    private static final MethodType nextType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Iterator.class});
    }

    @SuppressWarnings("unused")
    private static boolean destroyHasNext(Iterator iterator) {
        Linkage cell = Linkage.cells.get(0x00000012);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000012, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", hasNextType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000012, null, error);
            }
        }
        try {
            return iterator.hasNext();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    private static final MethodType hasNextType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{Iterator.class});
    }

    @SuppressWarnings("unused")
    private static EntityRegistry destroyRegistry() {
        Linkage cell = Linkage.cells.get(0x00000011);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000011, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registryType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000011, null, error);
            }
        }
        try {
            return EntityRegistry.getInstance();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    private static final MethodType registryType() {
        return MethodType.methodType(EntityRegistry.class, new Class<?>[]{});
    }

    @SuppressWarnings("unused")
    private static ArrayList destroyEntitiesOf(EntityRegistry registry) {
        Linkage cell = Linkage.cells.get(0x00000010);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000010, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", entitiesType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000010, null, error);
            }
        }
        try {
            return registry.getEntities();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    private static final MethodType entitiesType() {
        return MethodType.methodType(ArrayList.class, new Class<?>[]{EntityRegistry.class});
    }

    @SuppressWarnings("unused")
    private static Iterator destroyIteratorOf(ArrayList entities) {
        Linkage cell = Linkage.cells.get(0x0000000F);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x0000000F, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x0000000F, null, error);
            }
        }
        try {
            return entities.iterator();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    private static final MethodType iteratorType() {
        return MethodType.methodType(Iterator.class, new Class<?>[]{ArrayList.class});
    }

    @SuppressWarnings("unused")
    private static boolean matchesEntity(TrackedEntity entity, S14PacketEntity packet) {
        Linkage cell = Linkage.cells.get(0x0000000E);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x0000000E, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", moveType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x0000000E, null, error);
            }
        }
        try {
            return entity.isMoveOf(packet);
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    private static final MethodType moveType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{TrackedEntity.class, S14PacketEntity.class});
    }

    @SuppressWarnings("unused")
    private static boolean moveIsTracked(TrackedEntity entity) {
        Linkage cell = Linkage.cells.get(0x0000000D);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x0000000D, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isTrackedType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x0000000D, null, error);
            }
        }
        try {
            return entity.isTracked();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static Object moveNext(Iterator iterator) {
        Linkage cell = Linkage.cells.get(0x0000000C);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x0000000C, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", nextType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x0000000C, null, error);
            }
        }
        try {
            return iterator.next();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static boolean moveHasNext(Iterator iterator) {
        Linkage cell = Linkage.cells.get(0x0000000B);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x0000000B, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", hasNextType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x0000000B, null, error);
            }
        }
        try {
            return iterator.hasNext();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static EntityRegistry moveRegistry() {
        Linkage cell = Linkage.cells.get(0x0000000A);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x0000000A, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registryType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x0000000A, null, error);
            }
        }
        try {
            return EntityRegistry.getInstance();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static ArrayList moveEntitiesOf(EntityRegistry registry) {
        Linkage cell = Linkage.cells.get(0x00000009);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000009, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", entitiesType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000009, null, error);
            }
        }
        try {
            return registry.getEntities();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static Iterator moveIteratorOf(ArrayList entities) {
        Linkage cell = Linkage.cells.get(0x00000008);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000008, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000008, null, error);
            }
        }
        try {
            return entities.iterator();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    private static final MethodType teleportType() {
        return MethodType.methodType(S18PacketEntityTeleport.class, new Class<?>[]{TrackedEntity.class, S18PacketEntityTeleport.class});
    }

    @SuppressWarnings("unused")
    private static S18PacketEntityTeleport applyTeleport(TrackedEntity entity, S18PacketEntityTeleport packet) {
        Linkage cell = Linkage.cells.get(0x00000007);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000007, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", teleportType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000007, null, error);
            }
        }
        try {
            return entity.hold(packet);
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static boolean teleportIsTracked(TrackedEntity entity) {
        Linkage cell = Linkage.cells.get(0x00000006);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000006, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isTrackedType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000006, null, error);
            }
        }
        try {
            return entity.isTracked();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static Object teleportNext(Iterator iterator) {
        Linkage cell = Linkage.cells.get(0x00000005);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000005, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", nextType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000005, null, error);
            }
        }
        try {
            return iterator.next();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static boolean teleportHasNext(Iterator iterator) {
        Linkage cell = Linkage.cells.get(0x00000004);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000004, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", hasNextType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000004, null, error);
            }
        }
        try {
            return iterator.hasNext();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static EntityRegistry teleportRegistry() {
        Linkage cell = Linkage.cells.get(0x00000003);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000003, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registryType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000003, null, error);
            }
        }
        try {
            return EntityRegistry.getInstance();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static ArrayList teleportEntitiesOf(EntityRegistry registry) {
        Linkage cell = Linkage.cells.get(0x00000002);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000002, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", entitiesType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000002, null, error);
            }
        }
        try {
            return registry.getEntities();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    @SuppressWarnings("unused")
    private static Iterator teleportIteratorOf(ArrayList entities) {
        Linkage cell = Linkage.cells.get(0x00000000);
        if (cell == null) {
            try {
                cell = Linkage.keep(0x00000000, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0x00000000, null, error);
            }
        }
        try {
            return entities.iterator();
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

}

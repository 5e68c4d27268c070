/*
 * Draws small OpenGL shapes (a 361-vertex circle, two-segment arrows and a checkmark) in packed
 * ARGB colors through GL11, with each GL or Math call made by a small static wrapper. The static
 * block fills the integer table first, then decodes the string table, then builds the link specs
 * from it; the order matters because each step indexes the array built before it. On first use
 * each wrapper asks Linkage.linkSite to run bootstrap through the handle cached in slot 1, stores
 * the call site or LinkageError in its own fixed slot of Linkage.cells, then makes its library
 * call directly. The three shape methods undo the capability changes they make in reverse order.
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

import org.lwjgl.opengl.GL11;

public class ShapeDrawer {
   /**
    * Class table that bootstrap indexes with the number in a spec's third field when the spec
    * describes a field access; it is allocated at the end of initLinkSpecs.
    */
   private static java.lang.Class[] classCache;
   /**
    * Sixteen decoded texts filled by initStrings. Slot 0 is the separator bootstrap splits specs
    * on; slots 1 to 15 are copied, in a shuffled order, into linkSpecs.
    */
   private static String[] strings;
   /**
    * Fifteen link specs, indexed by the decimal number that bootstrap receives as its name
    * argument.
    */
   private static String[] linkSpecs;
   /**
    * Integer table that almost every method reads in place of literals, both as GL arguments and
    * as array indexes, so it must be filled before any other static code runs.
    */
   private static int[] constants;

   static {
      // initConstants must run first because initStrings and initLinkSpecs size and index their
      // arrays from constants, and initLinkSpecs copies from strings, so initStrings must come
      // before it.
      initConstants();
      initStrings();
      initLinkSpecs();
   }

   /**
    * Unpacks a 0xAARRGGBB int into four 0..1 floats and sets them as the current GL color. For
    * example, 0x80FF0000 gives alpha 128/255 ≈ 0.502, red 1.0, green 0 and blue 0.
    */
   public static void hexColor(final int color) {
      // The shift is arithmetic, so a negative color (alpha of 128 or more) drags sign bits down,
      // but the mask with constants[1] (255) keeps only the low byte, so each channel stays in
      // 0..255 before the division.
      final float red = (color >> constants[2] & constants[1]) / 255.0f;
      final float green = (color >> constants[3] & constants[1]) / 255.0f;
      final float blue = (color & constants[1]) / 255.0f;
      // For 0xFF000000 the shift by 24 gives -1, and -1 & 255 is 255, so alpha comes out as 1.0
      // rather than a negative value.
      final float alpha = (color >> constants[0] & constants[1]) / 255.0f;
      // Goes through setColor, which also fills link slot 0 on its first call before calling
      // glColor4f.
      setColor(red, green, blue, alpha);
   }

    /**
     * Decrypts Base64 text s as DES, keyed from a digest of s2. The result is stored directly into
     * the string table, so a null return leaves a null slot there.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            // Arrays.copyOf trims the digest to constants[3] (8) bytes, the DES key length, and
            // would zero-pad a digest shorter than that.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // constants[14] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is set to
            // decrypt.
            instance.init(constants[14], keySpec);
            // The ciphertext is read as UTF-8 Base64 text and the decrypted bytes are turned back
            // into a UTF-8 string.
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure (unknown algorithm, bad key, bad padding or bad Base64) is only printed;
            // the caller gets null and carries on.
            ex.printStackTrace();

            return null;
        }
    }
    /**
     * Works like decryptDes, but the whole digest becomes the key with no truncation, and the key
     * and cipher algorithm names are the strings passed to SecretKeySpec and Cipher.getInstance.
     */
    private static String decryptCipher(final String s, final String s2) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // Same decrypt mode value as in decryptDes, taken from constants[14].
            instance.init(constants[14], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // On any exception the stack trace is printed and null is returned, exactly as in
            // decryptDes.
            ex.printStackTrace();

            return null;
        }
    }
   /**
    * Fills all 25 slots. Several values serve two roles: constants[12] (1) is both a glBegin mode
    * and an array index, and constants[14] (2) is both the decrypt mode and an index.
    */
   private static void initConstants() {
      constants = new int[25];
      constants[0] = 24;
      constants[1] = 255;
      constants[2] = 16;
      constants[3] = 8;
      constants[4] = 3042;
      constants[5] = 3553;
      constants[6] = 2848;
      constants[7] = 770;
      constants[8] = 771;
      constants[9] = 6;
      constants[10] = 0;
      constants[11] = 360;
      constants[12] = 1;
      constants[13] = 3;
      constants[14] = 2;
      constants[15] = 4;
      constants[16] = 5;
      constants[17] = 15;
      constants[18] = 7;
      constants[19] = 14;
      constants[20] = 11;
      constants[21] = 9;
      constants[22] = 10;
      constants[23] = 12;
      constants[24] = 13;
   }
    /**
     * Draws an arrow outline made of two straight segments, either angled to the right or as a V,
     * scaled by 1.3 inside a pushed matrix so that the caller's x and y still mark where it lands
     * on screen.
     */
    public static void drawArrow(float x, float y, final boolean pointsRight, final int color) {
        arrowPushMatrix();
        // Scales all later vertices by 1.3; arrowPopMatrix at the end removes the scale, so the
        // caller's matrix is left as it was.
        arrowScale(1.3, 1.3, 1.3);
        // The right-pointing form is moved 2 units right and 1.5 up before scaling. For example,
        // x=13 and y=26 become 15 and 24.5.
        if (isNonZero(pointsRight ? 1 : 0)) {
            y -= 1.5f;
            x += 2.0f;
        }
        // Dividing by the scale cancels it for the origin: 15/1.3 ≈ 11.54, and after the 1.3 scale
        // that vertex lands back at 15. Offsets added after this point stay scaled, so a 4-unit
        // offset becomes 5.2 on screen.
        x /= 1.3f;
        y /= 1.3f;
        // Capability changes made before drawing; each one is undone after drawing in reverse
        // order.
        arrowEnableLineSmooth(constants[6]);
        arrowDisableTexture(constants[5]);
        arrowEnableBlend(constants[4]);
        arrowColor(color);
        // Line width 2.0 is set here and never reset, so it stays in effect for later GL drawing.
        arrowLineWidth(2.0f);
        if (isNonZero(pointsRight ? 1 : 0)) {
            // Right-pointing form: two separate two-vertex primitives in mode constants[12] that
            // share the apex (x+4, y+3), spanning 6 units vertically and 4 horizontally.
            arrowTailBegin(constants[12]);
            arrowTailMoveTo(x, y);
            arrowTailLineTo(x + 4.0f, y + 3.0f);
            arrowTailEnd();
            arrowHeadBegin(constants[12]);
            arrowHeadMoveTo(x + 4.0f, y + 3.0f);
            arrowHeadLineTo(x, y + 6.0f);
            arrowHeadEnd();
        }
        else {
            // Other form: a V from (x, y) down to (x+3, y+4) and back up to (x+6, y), again as two
            // separate primitives that share the apex.
            arrowOpenBegin(constants[12]);
            arrowOpenMoveTo(x, y);
            arrowOpenLineTo(x + 3.0f, y + 4.0f);
            arrowOpenEnd();
            arrowCloseBegin(constants[12]);
            arrowCloseMoveTo(x + 3.0f, y + 4.0f);
            arrowCloseLineTo(x + 6.0f, y);
            arrowCloseEnd();
        }
        // These calls set fixed states (blend off, texture on, smoothing off) and do not restore
        // whatever state was in place before drawArrow ran.
        arrowDisableBlend(constants[4]);
        arrowEnableTexture(constants[5]);
        arrowDisableLineSmooth(constants[6]);
        // Balances arrowPushMatrix, which removes the 1.3 scale.
        arrowPopMatrix();
    }

    private static boolean isEqual(final int n, final int n2) {
        // Plain int comparison; bootstrap uses it to choose the handle kind from the length of a
        // spec field.
        return n == n2;
    }

    /**
     * Base64-decodes s to UTF-8 text, then XORs each char with the key s2, cycling through the
     * key. The key must be non-empty whenever the decoded text is non-empty, or the modulo divides
     * by zero.
     */
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // The key index starts at constants[10] (0). With a key of length 3, the fourth char (n=3)
        // is XORed with key[0] because 3 % 3 = 0.
        int n = constants[10];
        for (final char ch : s.toCharArray()) {
            // The XOR is done on UTF-16 chars, not bytes, so a result char can fall outside the
            // range of the input chars.
            sb.append((char)(ch ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    /**
     * Copies strings 1 to 15 into the fifteen linkSpecs slots in a fixed permutation; for example,
     * linkSpecs[0] gets strings[1] and linkSpecs[1] gets strings[8]. strings[0] is not copied
     * because bootstrap uses it as the field separator.
     */
    private static void initLinkSpecs() {
        linkSpecs = new String[constants[17]];
        // Each of the indexes 0 to 14 receives exactly one assignment below, so after this method
        // no slot is left null unless the copied string itself is null.
        linkSpecs[constants[10]] = strings[constants[12]];
        linkSpecs[constants[18]] = strings[constants[14]];
        linkSpecs[constants[16]] = strings[constants[13]];
        linkSpecs[constants[19]] = strings[constants[15]];
        linkSpecs[constants[20]] = strings[constants[16]];
        linkSpecs[constants[9]] = strings[constants[9]];
        linkSpecs[constants[3]] = strings[constants[18]];
        linkSpecs[constants[12]] = strings[constants[3]];
        linkSpecs[constants[21]] = strings[constants[21]];
        linkSpecs[constants[13]] = strings[constants[22]];
        linkSpecs[constants[15]] = strings[constants[20]];
        linkSpecs[constants[14]] = strings[constants[23]];
        linkSpecs[constants[23]] = strings[constants[24]];
        linkSpecs[constants[24]] = strings[constants[19]];
        linkSpecs[constants[22]] = strings[constants[17]];
        ShapeDrawer.classCache = new java.lang.Class[constants[10]];
    }
   /**
    * Draws a circle of radius `radius` around (x, y) from 361 vertices. Coordinates are computed
    * at twice their size under a 0.5 scale, and circleRestoreScale reverses that scale at the end
    * instead of using a matrix push and pop.
    */
   public static void drawFullCircle(float x, float y, double radius, final int color) {
      // The 0.5 scale and the doubling below cancel out for position and size: x=10 becomes 20,
      // and 20 × 0.5 puts the vertex back at 10 on screen.
      circleScale(0.5f, 0.5f, 0.5f);
      radius *= 2.0;
      x *= 2.0f;
      y *= 2.0f;
      // Same channel unpacking as hexColor, but the floats go straight to circleColor, which is
      // the glColor4f wrapper in slot 34.
      final float alpha = (color >> constants[0] & constants[1]) / 255.0f;
      final float red = (color >> constants[2] & constants[1]) / 255.0f;
      final float green = (color >> constants[3] & constants[1]) / 255.0f;
      final float blue = (color & constants[1]) / 255.0f;
      circleEnableBlend(constants[4]);
      circleDisableTexture(constants[5]);
      circleEnableLineSmooth(constants[6]);
      // Blend factors constants[7] and constants[8], set after blending is enabled. They are not
      // reset afterwards.
      circleBlendFunc(constants[7], constants[8]);
      circleColor(red, green, blue, alpha);
      // Primitive mode constants[9]; each vertex from the loop below is emitted between this call
      // and circleEnd.
      circleBegin(constants[9]);
      // The bound is inclusive, so i runs from 0 to 360, giving 361 vertices; the last repeats the
      // first (sin 360° ≈ 0, cos 360° ≈ 1), which closes the outline.
      for (int i = constants[10]; isLessOrEqual(i, constants[11]); ++i) {
         // Sine drives X and cosine drives Y, so i=0 lands at (x, y+radius) and i=90 at (x+radius,
         // y); the degrees are converted to radians by π/180.
         final double offsetX = sine(i * Math.PI / 180.0) * radius;
         final double offsetY = cosine(i * Math.PI / 180.0) * radius;
         circleVertex(x + offsetX, y + offsetY);
      }
      circleEnd();
      circleDisableLineSmooth(constants[6]);
      circleEnableTexture(constants[5]);
      circleDisableBlend(constants[4]);
      // Must stay the exact inverse of the circleScale call at the start: 0.5 × 2 = 1 brings the
      // matrix back without a push or pop.
      circleRestoreScale(2.0f, 2.0f, 2.0f);
   }
   /**
    * Draws a checkmark with its short stroke starting at (x+1, y+1) and its long stroke ending at
    * (x+6, y-2). It uses a matrix push and pop with no transform in between and the same state
    * toggles as drawArrow.
    */
   public static void drawCheckmark(final float x, final float y, final int color) {
      checkPushMatrix();
      checkEnableLineSmooth(constants[6]);
      checkDisableTexture(constants[5]);
      checkEnableBlend(constants[4]);
      checkColor(color);
      checkLineWidth(2.0f);
      checkBegin(constants[12]);
      // Short stroke from (x+1, y+1) down to (x+3, y+4).
      checkMoveTo(x + 1.0f, y + 1.0f);
      checkLineTo(x + 3.0f, y + 4.0f);
      checkEnd();
      checkBeginSecond(constants[12]);
      // The long stroke starts at the short stroke's end vertex, so the two primitives meet at
      // (x+3, y+4) and rise 6 units to (x+6, y-2).
      checkSecondMoveTo(x + 3.0f, y + 4.0f);
      checkSecondLineTo(x + 6.0f, y - 2.0f);
      checkSecondEnd();
      // These reset fixed states in the reverse order of the enables above; the line width of 2.0
      // set earlier stays in effect.
      checkDisableBlend(constants[4]);
      checkEnableTexture(constants[5]);
      checkDisableLineSmooth(constants[6]);
      checkPopMatrix();
   }

    // Resolves an encoded link spec (owner, name, kind, descriptor) into a constant call site.
    private static CallSite bootstrap(final MethodHandles.Lookup lookup, final String s, final MethodType methodType) throws IllegalAccessException, NoSuchMethodException {
        // A spec splits into at least four fields: owner class name, member name, a descriptor or
        // class-table index, and a kind field whose length alone decides the handle type. Fewer
        // fields throw, and the catch below returns null.
        try {
            // s is the decimal index of the spec, and String.split treats strings[0] as a regular
            // expression, not a literal separator.
            final String[] split = ShapeDrawer.linkSpecs[Integer.parseInt(s)].split(strings[constants[10]]);
            // The owner class is loaded and initialized through Class.forName, which uses the
            // class loader of ShapeDrawer.
            final Class<?> forName = Class.forName(split[constants[10]]);
            final String s2 = split[constants[12]];
            MethodHandle handle = null;
            // Only the length of the fourth field is used, never its content. For example, a
            // two-character field selects findVirtual.
            final int length = split[constants[13]].length();
            // Lengths of 0 to 2 denote methods, and the third field is then a JVM method
            // descriptor, parsed with the class loader of ShapeDrawer.
            if (isLessOrEqual(length, constants[14])) {
                final MethodType fromMethodDescriptorString = MethodType.fromMethodDescriptorString(split[constants[14]], ShapeDrawer.class.getClassLoader());
                // Length exactly 2 gives an instance method lookup; lengths 0 and 1 fall through
                // to a static method lookup.
                if (isEqual(length, constants[14])) {
                    handle = lookup.findVirtual(forName, s2, fromMethodDescriptorString);
                } else {
                    handle = lookup.findStatic(forName, s2, fromMethodDescriptorString);
                }
            }
            else {
                // Lengths of 3 or more denote fields, and the third field is then a decimal index
                // into classCache that gives the field's type.
                final java.lang.Class<?> clazz = ShapeDrawer.classCache[Integer.parseInt(split[constants[14]])];
                // Length 3 gives a getter, 4 a static getter, 5 a setter, and any length of 6 or
                // more a static setter.
                if (isEqual(length, constants[13])) {
                    handle = lookup.findGetter(forName, s2, clazz);
                }
                else if (isEqual(length, constants[15])) {
                    handle = lookup.findStaticGetter(forName, s2, clazz);
                }
                else if (isEqual(length, constants[16])) {
                    handle = lookup.findSetter(forName, s2, clazz);
                }
                else {
                    handle = lookup.findStaticSetter(forName, s2, clazz);
                }
            }
            // ConstantCallSite fixes the target permanently, so the handle resolved here is what
            // the site keeps.
            return new ConstantCallSite(handle);
        }
        catch (Exception ex) {
            // Any failure (parse error, class or member not found, index out of range) is printed
            // and yields null; Linkage.linkSite then turns that null into a BootstrapMethodError.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n) {
        // Only ever given 0 or 1, from drawArrow's boolean flag.
        return n != 0;
    }

    /**
     * Fills all sixteen slots (indexes 0 to 15) exactly once, using the DES, digest-keyed cipher
     * and XOR decoders. A DES or cipher decode that fails leaves null in its slot, and that null
     * is later copied into linkSpecs.
     */
    private static void initStrings() {
        strings = new String[constants[2]];
        strings[constants[10]] = decryptDes("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[14]] = decryptDes("", "");
        strings[constants[13]] = decryptDes("", "");
        strings[constants[15]] = decryptCipher("", "");
        strings[constants[16]] = decryptDes("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[18]] = decryptCipher("", "");
        strings[constants[3]] = decodeXor("", "");
        strings[constants[21]] = decryptCipher("", "");
        strings[constants[22]] = decodeXor("", "");
        strings[constants[20]] = decryptDes("", "");
        strings[constants[23]] = decodeXor("", "");
        strings[constants[24]] = decodeXor("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[17]] = decryptCipher("", "");
    }
   private static boolean isLessOrEqual(final int n, final int n2) {
      // Inclusive comparison; it makes the circle loop emit the 360° vertex and lets bootstrap
      // treat lengths 0 to 2 as method kinds.
      return n <= n2;
   }

    // Per-slot cache of linked call sites or the error that linking produced.
    private static final class Linkage {
        /**
         * One slot per linking site: slot 0 is setColor, slot 1 holds the bootstrap handle, and
         * slots 2 to 61 belong to the wrappers in the order they appear.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * The outcome of linking; in every shown call exactly one of value and error is non-null.
         */
        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The compare-and-set writes only into an empty slot, so when threads race the first
         * outcome wins, and every caller gets back whatever the slot holds after the attempt.
         */
        static Linkage keep(final int n, final Object o, final LinkageError linkageError) {
            Linkage.cells.compareAndSet(n, null, new Linkage(o, linkageError));
            return Linkage.cells.get(n);
        }

        /**
         * Replays a recorded failure by throwing the same error object again, so a slot that
         * failed once fails the same way on every later call.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap handle with (lookup, name, type) and accepts only a CallSite whose
         * target type equals that requested type, which is array[2].
         */
        static Object linkSite(final MethodHandle methodHandle, final Object... array) {
            try {
                final Object invokeWithArguments = methodHandle.invokeWithArguments(array);
                if (invokeWithArguments instanceof CallSite) {
                    // Compared with equals, so the target must match the requested MethodType
                    // exactly, including primitive types and the return type.
                    if (((CallSite)invokeWithArguments).getTarget().type().equals(array[2])) {
                        return invokeWithArguments;
                    }
                    // This exception, and the ClassCastException below, is thrown inside the try,
                    // so the Throwable catch wraps it in a BootstrapMethodError. A null result
                    // from bootstrap takes the ClassCastException path.
                    throw new WrongMethodTypeException();
                }
                else {
                    throw new ClassCastException();
                }
            }
            catch (Error error) {
                // Errors, including BootstrapMethodError, pass through unchanged, so an error is
                // never wrapped twice.
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Runs a bootstrap-style handle whose first parameter must be a Lookup, then passes its
         * result through an identity handle typed by the Class in array[2], which casts the result
         * to that class or fails.
         */
        static Object constant(final MethodHandle methodHandle, final Object... array) {
            try {
                // A handle with fewer than two parameters, or with a first parameter other than
                // Lookup, is rejected before it is invoked; being an Error, that rejection escapes
                // through the first catch unchanged.
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)array[2]).invoke(methodHandle.invokeWithArguments(array));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Turns a reflective exception into the matching LinkageError. An existing LinkageError
         * cause is returned as it is; otherwise the error's cause is the original cause or, when
         * there is none, the exception itself.
         */
        static LinkageError failure(final ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            // IncompatibleClassChangeError is the fallback. The three exception types tested below
            // do not overlap, so at most one of them replaces it.
            LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(ex.getMessage());
            }
            // For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that NoSuchMethodException.
            linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return linkageError;
        }

        /**
         * Rethrows any Throwable without a throws clause. The RuntimeException return type lets
         * callers write `throw Linkage.pass(t)` so the compiler sees the branch end, but the
         * method never returns.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            // T is erased, so this cast does nothing at run time and a checked exception leaves
            // the method unchanged.
            throw (T) t;
        }

        static {
            // 62 slots, matching the highest slot number used (61) plus one.
            cells = new AtomicReferenceArray<>(62);
        }
    }

    /**
     * Slot 0; links a site of type void(float, float, float, float), the same parameter list as
     * glColor4f, before making the call.
     */
    private static void setColor(final float red, final float green, final float blue, final float alpha) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // Runs bootstrap through the handle in slot 1. If that handle failed to resolve,
                // bootstrapHandle throws the stored LinkageError, which is caught below.
                linkage = Linkage.keep(0, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeFloat4()), null);
            }
            catch (LinkageError linkageError) {
                // A LinkageError is recorded in the slot instead of propagating, so the glColor4f
                // call below still runs and later calls skip the linking attempt.
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            GL11.glColor4f(red, green, blue, alpha);
        } catch (Throwable obj) {
            // Any exception from the GL call is rethrown unchanged, including checked ones, via
            // pass.
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 1; resolves a static method on ShapeDrawer with the signature (Lookup, String,
     * MethodType) returning CallSite. Every wrapper calls this before its first link, and a
     * failure is stored once and rethrown on every call.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ShapeDrawer.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                // Reflective failures are mapped through Linkage.failure, so callers only ever see
                // a LinkageError from this method.
                linkage = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(1, null, linkageError);
            }
        }
        // On success slot 1 holds the MethodHandle found above; on failure get throws before the
        // cast is reached.
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        // The parameter list (Lookup, String, MethodType) returning CallSite is the one bootstrap
        // declares and the one linkSite passes its three arguments to.
        return MethodType.methodType(java.lang.invoke.CallSite.class, java.lang.invoke.MethodHandles.Lookup.class, String.class, java.lang.invoke.MethodType.class);
    }

    private static MethodType typeFloat4() {
        // void(float, float, float, float); used by slots 0 and 34 for glColor4f.
        return MethodType.methodType(java.lang.Void.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE);
    }

    /**
     * Slot 2; saves the matrix before drawArrow scales it, and is paired with arrowPopMatrix in
     * slot 28.
     */
    private static void arrowPushMatrix() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            GL11.glPushMatrix();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    private static MethodType typeVoid() {
        // void with no parameters; used by the push, pop and end wrappers.
        return MethodType.methodType(java.lang.Void.TYPE);
    }

    /**
     * Slot 3; applies drawArrow's scale of 1.3 on all three axes with glScaled, linking against
     * typeDouble3.
     */
    private static void arrowScale(double d, double d2, double d3) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble3()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(3, null, linkageError);
            }
        }
        try {
            GL11.glScaled(d, d2, d3);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    private static MethodType typeDouble3() {
        // void(double, double, double), matching glScaled.
        return MethodType.methodType(java.lang.Void.TYPE, Double.TYPE, Double.TYPE, Double.TYPE);
    }

    /**
     * Slot 4; enables the capability in constants[6], which arrowDisableLineSmooth in slot 27
     * disables again.
     */
    private static void arrowEnableLineSmooth(int cap) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            GL11.glEnable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    private static MethodType typeInt() {
        // void(int); shared by every glEnable, glDisable and glBegin wrapper and by the two
        // wrappers that call hexColor.
        return MethodType.methodType(java.lang.Void.TYPE, Integer.TYPE);
    }

    /**
     * Slot 5; disables capability constants[5] for the arrow, and arrowEnableTexture in slot 26
     * enables it again.
     */
    private static void arrowDisableTexture(int cap) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(5, null, linkageError);
            }
        }
        try {
            GL11.glDisable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 6; enables capability constants[4], which arrowDisableBlend in slot 25 disables again.
     */
    private static void arrowEnableBlend(int cap) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            GL11.glEnable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 7; calls hexColor, which fills slot 0 through setColor on its first run, so the first
     * arrow fills both slots.
     */
    private static void arrowColor(int i) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(7, null, linkageError);
            }
        }
        try {
            hexColor(i);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 8; sets the arrow's line width, linking against typeFloat.
     */
    private static void arrowLineWidth(float f) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeFloat()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            GL11.glLineWidth(f);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    private static MethodType typeFloat() {
        // void(float), matching glLineWidth.
        return MethodType.methodType(java.lang.Void.TYPE, Float.TYPE);
    }

    /**
     * Slot 9; opens the first segment of the right-pointing arrow with mode constants[12].
     */
    private static void arrowTailBegin(int i) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            GL11.glBegin(i);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 10; emits the first segment's start vertex at the arrow origin.
     */
    private static void arrowTailMoveTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(10, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    private static MethodType typeDouble2() {
        // void(double, double), matching glVertex2d; used by every vertex wrapper.
        return MethodType.methodType(java.lang.Void.TYPE, Double.TYPE, Double.TYPE);
    }

    /**
     * Slot 11; emits the first segment's end vertex, which is also the apex of the right-pointing
     * arrow.
     */
    private static void arrowTailLineTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(11, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 12; closes the first right-pointing segment, and must follow arrowTailBegin before the
     * next glBegin.
     */
    private static void arrowTailEnd() {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(12, null, linkageError);
            }
        }
        try {
            GL11.glEnd();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 13; opens the second right-pointing segment.
     */
    private static void arrowHeadBegin(int i) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(13, null, linkageError);
            }
        }
        try {
            GL11.glBegin(i);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 14; emits the second segment's start, repeating the apex so the two strokes meet.
     */
    private static void arrowHeadMoveTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(14, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 15; emits the lower end of the right-pointing arrow, 6 units below the origin.
     */
    private static void arrowHeadLineTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(15, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 16; closes the second right-pointing segment.
     */
    private static void arrowHeadEnd() {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(16, null, linkageError);
            }
        }
        try {
            GL11.glEnd();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 17; opens the first stroke of the V form, used when pointsRight is false.
     */
    private static void arrowOpenBegin(int i) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(17, null, linkageError);
            }
        }
        try {
            GL11.glBegin(i);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 18; emits the V's left end at the arrow origin.
     */
    private static void arrowOpenMoveTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(18, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 19; emits the bottom of the V, 3 units right and 4 down from the origin.
     */
    private static void arrowOpenLineTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(19, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 20; closes the V's first stroke.
     */
    private static void arrowOpenEnd() {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(20, null, linkageError);
            }
        }
        try {
            GL11.glEnd();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 21; opens the V's second stroke.
     */
    private static void arrowCloseBegin(int i) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(21, null, linkageError);
            }
        }
        try {
            GL11.glBegin(i);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 22; emits the bottom vertex again, so the two strokes share it.
     */
    private static void arrowCloseMoveTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(22, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 23; emits the V's right end, 6 units right of the origin at the same height.
     */
    private static void arrowCloseLineTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(23, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(23, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 24; closes the V's second stroke.
     */
    private static void arrowCloseEnd() {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(24, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(24, null, linkageError);
            }
        }
        try {
            GL11.glEnd();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 25; the first of the arrow's closing state calls, disabling constants[4].
     */
    private static void arrowDisableBlend(int cap) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(25, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(25, null, linkageError);
            }
        }
        try {
            GL11.glDisable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 26; enables constants[5] whether or not it was enabled before drawArrow ran.
     */
    private static void arrowEnableTexture(int cap) {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(26, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(26, null, linkageError);
            }
        }
        try {
            GL11.glEnable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 27; disables constants[6], mirroring slot 4.
     */
    private static void arrowDisableLineSmooth(int cap) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(27, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(27, null, linkageError);
            }
        }
        try {
            GL11.glDisable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 28; pops the matrix pushed in slot 2, removing the 1.3 scale.
     */
    private static void arrowPopMatrix() {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(28, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(28, null, linkageError);
            }
        }
        try {
            GL11.glPopMatrix();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 29; applies the 0.5 scale that drawFullCircle compensates for by doubling its
     * coordinates.
     */
    private static void circleScale(float f, float f2, float f3) {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(29, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeFloat3()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(29, null, linkageError);
            }
        }
        try {
            GL11.glScalef(f, f2, f3);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    private static MethodType typeFloat3() {
        // void(float, float, float), matching glScalef; shared with circleRestoreScale.
        return MethodType.methodType(java.lang.Void.TYPE, Float.TYPE, Float.TYPE, Float.TYPE);
    }

    /**
     * Slot 30; the circle enables constants[4] first, before the other capability changes.
     */
    private static void circleEnableBlend(int cap) {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(30, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(30, null, linkageError);
            }
        }
        try {
            GL11.glEnable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 31; disables constants[5] for the circle, and slot 41 enables it again.
     */
    private static void circleDisableTexture(int cap) {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(31, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(31, null, linkageError);
            }
        }
        try {
            GL11.glDisable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 32; enables constants[6], which slot 40 disables after drawing.
     */
    private static void circleEnableLineSmooth(int cap) {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(32, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(32, null, linkageError);
            }
        }
        try {
            GL11.glEnable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 33; the only two-argument GL wrapper, linking against typeInt2.
     */
    private static void circleBlendFunc(int source, int destination) {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(33, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(33, null, linkageError);
            }
        }
        try {
            GL11.glBlendFunc(source, destination);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    private static MethodType typeInt2() {
        // void(int, int), matching glBlendFunc.
        return MethodType.methodType(java.lang.Void.TYPE, Integer.TYPE, Integer.TYPE);
    }

    /**
     * Slot 34; receives the four floats drawFullCircle unpacked itself, bypassing hexColor and
     * slot 0.
     */
    private static void circleColor(float f, float f2, float f3, float f4) {
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(34, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeFloat4()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(34, null, linkageError);
            }
        }
        try {
            GL11.glColor4f(f, f2, f3, f4);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 35; starts the circle's vertex list with mode constants[9].
     */
    private static void circleBegin(int mode) {
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(35, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(35, null, linkageError);
            }
        }
        try {
            GL11.glBegin(mode);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 36; returns Math.sin of an angle in radians. It is called 361 times per circle, but
     * only the first call, while the slot is empty, tries to link.
     */
    private static double sine(double d) {
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(36, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDoubleToDouble()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(36, null, linkageError);
            }
        }
        try {
            return Math.sin(d);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    private static MethodType typeDoubleToDouble() {
        // double(double), the only helper type with a non-void return; used by sine and cosine.
        return MethodType.methodType(Double.TYPE, Double.TYPE);
    }

    /**
     * Slot 37; returns Math.cos in radians and gives the circle's Y offset.
     */
    private static double cosine(double d) {
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(37, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDoubleToDouble()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(37, null, linkageError);
            }
        }
        try {
            return Math.cos(d);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 38; emits one circle vertex in the doubled coordinates.
     */
    private static void circleVertex(double d, double d2) {
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(38, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(38, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 39; ends the 361-vertex primitive opened in slot 35.
     */
    private static void circleEnd() {
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(39, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(39, null, linkageError);
            }
        }
        try {
            GL11.glEnd();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 40; disables constants[6] first, reversing the order of the circle's enables.
     */
    private static void circleDisableLineSmooth(int cap) {
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(40, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(40, null, linkageError);
            }
        }
        try {
            GL11.glDisable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 41; enables constants[5] again after the circle.
     */
    private static void circleEnableTexture(int cap) {
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(41, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(41, null, linkageError);
            }
        }
        try {
            GL11.glEnable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 42; disables constants[4], the last state change before the scale is restored.
     */
    private static void circleDisableBlend(int cap) {
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(42, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(42, null, linkageError);
            }
        }
        try {
            GL11.glDisable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 43; applies 2.0 on every axis and must stay the reciprocal of the factors in
     * circleScale, since no matrix push is used.
     */
    private static void circleRestoreScale(float f, float f2, float f3) {
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(43, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeFloat3()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(43, null, linkageError);
            }
        }
        try {
            GL11.glScalef(f, f2, f3);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 44; pushes the matrix for drawCheckmark, which applies no transform before
     * checkPopMatrix in slot 61.
     */
    private static void checkPushMatrix() {
        Linkage linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(44, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(44, null, linkageError);
            }
        }
        try {
            GL11.glPushMatrix();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 45; enables constants[6] for the checkmark strokes.
     */
    private static void checkEnableLineSmooth(int cap) {
        Linkage linkage = Linkage.cells.get(45);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(45, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(45, null, linkageError);
            }
        }
        try {
            GL11.glEnable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 46; disables constants[5] while the checkmark is drawn.
     */
    private static void checkDisableTexture(int cap) {
        Linkage linkage = Linkage.cells.get(46);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(46, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(46, null, linkageError);
            }
        }
        try {
            GL11.glDisable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 47; enables constants[4], the last state change before the checkmark's color is set.
     */
    private static void checkEnableBlend(int cap) {
        Linkage linkage = Linkage.cells.get(47);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(47, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(47, null, linkageError);
            }
        }
        try {
            GL11.glEnable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 48; goes through hexColor, so its first call also fills slot 0.
     */
    private static void checkColor(int i) {
        Linkage linkage = Linkage.cells.get(48);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(48, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(48, null, linkageError);
            }
        }
        try {
            hexColor(i);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 49; sets the same width of 2.0 that drawArrow uses.
     */
    private static void checkLineWidth(float f) {
        Linkage linkage = Linkage.cells.get(49);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(49, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeFloat()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(49, null, linkageError);
            }
        }
        try {
            GL11.glLineWidth(f);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 50; opens the short stroke of the checkmark.
     */
    private static void checkBegin(int i) {
        Linkage linkage = Linkage.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(50, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(50, null, linkageError);
            }
        }
        try {
            GL11.glBegin(i);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 51; emits the short stroke's start at (x+1, y+1).
     */
    private static void checkMoveTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(51, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(51, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 52; emits the corner vertex (x+3, y+4).
     */
    private static void checkLineTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(52, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(52, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 53; ends the short stroke before the long one begins.
     */
    private static void checkEnd() {
        Linkage linkage = Linkage.cells.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(53, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(53, null, linkageError);
            }
        }
        try {
            GL11.glEnd();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 54; opens the long stroke.
     */
    private static void checkBeginSecond(int i) {
        Linkage linkage = Linkage.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(54, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(54, null, linkageError);
            }
        }
        try {
            GL11.glBegin(i);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 55; repeats the corner vertex so the strokes join.
     */
    private static void checkSecondMoveTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(55, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(55, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 56; emits the tip at (x+6, y-2), above the starting height.
     */
    private static void checkSecondLineTo(double d, double d2) {
        Linkage linkage = Linkage.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(56, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeDouble2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(56, null, linkageError);
            }
        }
        try {
            GL11.glVertex2d(d, d2);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 57; closes the long stroke.
     */
    private static void checkSecondEnd() {
        Linkage linkage = Linkage.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(57, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(57, null, linkageError);
            }
        }
        try {
            GL11.glEnd();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 58; disables constants[4] first, reversing the checkmark's enables.
     */
    private static void checkDisableBlend(int cap) {
        Linkage linkage = Linkage.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(58, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(58, null, linkageError);
            }
        }
        try {
            GL11.glDisable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 59; enables constants[5] again.
     */
    private static void checkEnableTexture(int cap) {
        Linkage linkage = Linkage.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(59, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(59, null, linkageError);
            }
        }
        try {
            GL11.glEnable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 60; disables constants[6] again.
     */
    private static void checkDisableLineSmooth(int cap) {
        Linkage linkage = Linkage.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(60, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInt()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(60, null, linkageError);
            }
        }
        try {
            GL11.glDisable(cap);
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }

    /**
     * Slot 61, the last slot in Linkage.cells; pops the matrix pushed in slot 44.
     */
    private static void checkPopMatrix() {
        Linkage linkage = Linkage.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(61, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", typeVoid()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(61, null, linkageError);
            }
        }
        try {
            GL11.glPopMatrix();
        } catch (Throwable obj) {
            throw Linkage.pass(obj);
        }
    }
}

/*
 * Holds a named numeric setting with a lower bound, an upper bound and a current value. The value
 * can be stepped up or down by one and is read back rounded to two decimal places. Field reads and
 * writes and the two BigDecimal calls all go through private static accessors. On its first call,
 * each accessor links a call site through a bootstrap method and caches the outcome in the shared
 * Linkage array before touching the field. The static initializer must fill CONSTANTS, then
 * STRINGS, then NAMES and TYPES, because each step indexes the arrays built before it and the
 * bootstrap reads all of them.
 */
package ca.galtevik.sahr;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Instance fields are plain, non-volatile fields with no locking around them, so a setting shared
 * between threads needs outside synchronization.
 */
public class NumberSetting {
   /**
    * Eleven member descriptors copied from STRINGS in initNames; bootstrap picks one by the index
    * string it receives and splits it into class, member, type and kind parts.
    */
   private static String[] NAMES;
   /**
    * Field types for getter and setter descriptors, indexed by the number in a descriptor's third
    * part: index 0 is String and index 1 is double.
    */
   private static Class[] TYPES;
   private String name;
   private double min;
   /**
    * Raw, unrounded value; only getValue and the bound checks in increase and decrease round it.
    */
   private double value;
   /**
    * Read by almost every static helper and by increase, decrease and getValue, so initConstants
    * has to run before anything else in the static block.
    */
   private static int[] CONSTANTS;
   /**
    * Upper bound, read only by getMax and by the check in increase.
    */
   private double max;
   /**
    * Twelve decoded strings: slot 0 is the separator that bootstrap splits descriptors on, and
    * slots 1 to 11 are copied into NAMES.
    */
   private static String[] STRINGS;

   /**
    * Stores the fields in the order name, min, max, value; the value is kept exactly as given,
    * because no clamping runs here.
    */
   public NumberSetting(String name, double value, double min, double max) {
      setName(this, name);
      setMin(this, min);
      setMax(this, max);
      setValueField(this, value);
   }

   private static boolean lessThan(int first, int second) {
      return first < second;
   }

   private static boolean isPositive(int number) {
      return number > 0;
   }

   public double getMax() {
      return readMax(this);
   }

   /**
    * Three-way compare that yields 1 when either argument is NaN, since both < and == are false
    * then; this means setValue leaves a NaN in place.
    */
   private static int compareValues(double first, double second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   static {
      // decodeXor and both decrypt helpers index CONSTANTS, and initNames copies from STRINGS, so
      // each step depends on the one before it.
      initConstants();
      initStrings();
      initNames();
   }

   // Base64-decodes the input and XORs it with the repeating key.
   private static String decodeXor(String encoded, String key) {
      // Base64 decoding and UTF-8 conversion happen first, so the key is XORed against characters
      // of the decoded text, not against raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decoded = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // keyIndex starts at 0 and advances once per character; with a three-character key, the
      // fifth character (i = 4) uses keyChars[4 % 3], the second key character.
      int keyIndex = CONSTANTS[2];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = CONSTANTS[2]; lessThan(i, length); ++i) {
         char current = chars[i];
         decoded.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(decoded);
   }

   private static boolean lessOrEqual(int first, int second) {
      return first <= second;
   }

   public void increase() {
      // The value rounded to two places, not the raw value, is compared with max: with max 10, a
      // value of 9.996 rounds to 10.0, is not below max, and stays unchanged.
      if (isNegative(compareBounds(round(readValue(this), CONSTANTS[0]), readMax2(this)))) {
         // The step adds 1 to the raw value, so a fractional part carries over; for example, 3.25
         // becomes 4.25.
         writeValue(this, readValue2(this) + 1.0D);
      }

   }

   /**
    * Fills the eleven NAMES slots from STRINGS slots 1 to 11 in a fixed permutation; bootstrap
    * resolves index i to whatever descriptor lands in NAMES[i], so reordering these lines rebinds
    * indices.
    */
   private static void initNames() {
      NAMES = new String[CONSTANTS[6]];
      NAMES[CONSTANTS[0]] = STRINGS[CONSTANTS[3]];
      NAMES[CONSTANTS[4]] = STRINGS[CONSTANTS[0]];
      NAMES[CONSTANTS[2]] = STRINGS[CONSTANTS[4]];
      NAMES[CONSTANTS[7]] = STRINGS[CONSTANTS[1]];
      NAMES[CONSTANTS[1]] = STRINGS[CONSTANTS[5]];
      NAMES[CONSTANTS[8]] = STRINGS[CONSTANTS[8]];
      NAMES[CONSTANTS[3]] = STRINGS[CONSTANTS[7]];
      NAMES[CONSTANTS[5]] = STRINGS[CONSTANTS[9]];
      NAMES[CONSTANTS[10]] = STRINGS[CONSTANTS[10]];
      NAMES[CONSTANTS[9]] = STRINGS[CONSTANTS[11]];
      NAMES[CONSTANTS[11]] = STRINGS[CONSTANTS[6]];
      // The array has CONSTANTS[0] = 2 slots; TYPES[1] is double and TYPES[0] is String, the two
      // types the instance fields use.
      TYPES = new Class[CONSTANTS[0]];
      TYPES[CONSTANTS[3]] = Double.TYPE;
      TYPES[CONSTANTS[2]] = String.class;
   }

   /**
    * Writes the new value first and then corrects it: a value strictly below min is replaced by
    * min, so with min 0, setValue(-3) stores 0.
    */
   public void setValue(double newValue) {
      writeValue2(this, newValue);
      if (isNegative(compareValues(newValue, readMin(this)))) {
         writeValue3(this, readMin2(this));
      }

   }

   /**
    * Same ordering as compareValues, including 1 for NaN, so a NaN max makes isNegative false and
    * blocks increase.
    */
   private static int compareBounds(double first, double second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   /**
    * The hashed key is truncated to CONSTANTS[2] + CONSTANTS[9] = 0 + 8 = 8 bytes, the DES key
    * size.
    */
   private static String decryptDes(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CONSTANTS[2] + CONSTANTS[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // Mode CONSTANTS[0] = 2 is Cipher.DECRYPT_MODE.
         cipher.init(CONSTANTS[0], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // Any failure, from algorithm lookup through padding, is printed and turned into null, so
         // the matching STRINGS slot ends up null instead of class initialization aborting.
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Goes through new BigDecimal(double), which keeps the exact binary value, so 2.675 (stored as
    * 2.67499999...) rounds to 2.67, not 2.68; a NaN or infinite input makes that constructor throw
    * NumberFormatException.
    */
   private double round(double number, int scale) {
      BigDecimal decimal = new BigDecimal(number);
      // Rounding mode CONSTANTS[1] = 4 is BigDecimal.ROUND_HALF_UP; every caller passes a scale of
      // CONSTANTS[0] = 2.
      decimal = setScale(decimal, scale, CONSTANTS[1]);
      return toDouble(decimal);
   }

   /**
    * Mirrors increase against min: the value rounded to two places must be strictly above min, so
    * with min 0 a value of 0.004 rounds to 0.0 and is not lowered.
    */
   public void decrease() {
      if (isPositive(compareReversed(round(readValue3(this), CONSTANTS[0]), readMin3(this)))) {
         writeValue4(this, readValue4(this) - 1.0D);
      }

   }

   public String getName() {
      return readName(this);
   }

   /**
    * Unlike the other two comparators, NaN yields -1 here, so a NaN min makes isPositive false and
    * blocks decrease.
    */
   private static int compareReversed(double first, double second) {
      return first > second ? 1 : (first == second ? 0 : -1);
   }

   // Small integers used as indices and sizes throughout the class.
   private static void initConstants() {
      CONSTANTS = new int[13];
      CONSTANTS[0] = 2;
      CONSTANTS[1] = 4;
      CONSTANTS[2] = 0;
      CONSTANTS[3] = 1;
      CONSTANTS[4] = 3;
      CONSTANTS[5] = 5;
      CONSTANTS[6] = 11;
      CONSTANTS[7] = 7;
      CONSTANTS[8] = 6;
      CONSTANTS[9] = 8;
      CONSTANTS[10] = 9;
      CONSTANTS[11] = 10;
      CONSTANTS[12] = 12;
   }

   // Resolves the member descriptor stored under the given index into a constant call site.
   private static CallSite bootstrap(MethodHandles.Lookup lookup, String index, MethodType type) throws NoSuchMethodException, IllegalAccessException {
      try {
         // String.split treats the separator as a regular expression, so regex metacharacters in
         // it change how descriptors are split.
         String[] parts = NAMES[Integer.parseInt(index)].split(STRINGS[CONSTANTS[2]]);
         Class owner = Class.forName(parts[CONSTANTS[2]]);
         String memberName = parts[CONSTANTS[3]];
         MethodHandle handle = null;
         // Kind 2 means virtual method, 0 or 1 static method, 3 instance getter, 4 static getter,
         // 5 instance setter, and any longer length static setter.
         int kind = parts[CONSTANTS[4]].length();
         if (lessOrEqual(kind, CONSTANTS[0])) {
            // Method descriptors are parsed with this class's loader, so the types named in them
            // resolve the same way they do for this class.
            MethodType methodType = MethodType.fromMethodDescriptorString(parts[CONSTANTS[0]], NumberSetting.class.getClassLoader());
            if (equalInts(kind, CONSTANTS[0])) {
               handle = lookup.findVirtual(owner, memberName, methodType);
            } else {
               handle = lookup.findStatic(owner, memberName, methodType);
            }
         } else {
            // For fields, the third part is a number indexing TYPES rather than a descriptor
            // string.
            Class fieldType = TYPES[Integer.parseInt(parts[CONSTANTS[0]])];
            if (equalInts(kind, CONSTANTS[4])) {
               handle = lookup.findGetter(owner, memberName, fieldType);
            } else if (equalInts(kind, CONSTANTS[1])) {
               handle = lookup.findStaticGetter(owner, memberName, fieldType);
            } else if (equalInts(kind, CONSTANTS[5])) {
               handle = lookup.findSetter(owner, memberName, fieldType);
            } else {
               handle = lookup.findStaticSetter(owner, memberName, fieldType);
            }
         }

         // A ConstantCallSite fixes its target, so a linked site never changes afterwards.
         return new ConstantCallSite(handle);
      } catch (Exception exception) {
         // After a failure is printed, the null returned here is rejected by Linkage.callSite as
         // not a CallSite and surfaces as BootstrapMethodError.
         exception.printStackTrace();
         return null;
      }
   }

   private static boolean equalInts(int first, int second) {
      return first == second;
   }

   /**
    * Twelve slots, each filled exactly once by one of three decoders; NAMES and bootstrap's
    * separator lookup depend on this slot order.
    */
   private static void initStrings() {
      STRINGS = new String[CONSTANTS[12]];
      STRINGS[CONSTANTS[2]] = decodeXor("", "");
      STRINGS[CONSTANTS[3]] = decodeXor("", "");
      STRINGS[CONSTANTS[0]] = decryptCipher("", "");
      STRINGS[CONSTANTS[4]] = decryptCipher("", "");
      STRINGS[CONSTANTS[1]] = decryptDes("", "");
      STRINGS[CONSTANTS[5]] = decryptCipher("", "");
      STRINGS[CONSTANTS[8]] = decodeXor("", "");
      STRINGS[CONSTANTS[7]] = decodeXor("", "");
      STRINGS[CONSTANTS[9]] = decryptCipher("", "");
      STRINGS[CONSTANTS[10]] = decryptDes("", "");
      STRINGS[CONSTANTS[11]] = decryptDes("", "");
      STRINGS[CONSTANTS[6]] = decryptCipher("", "");
   }

   /**
    * Unlike decryptDes, the full digest becomes the key with no truncation; the Base64,
    * decrypt-mode and UTF-8 steps and the null-on-failure handling are the same.
    */
   private static String decryptCipher(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(CONSTANTS[0], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static boolean isNegative(int number) {
      return number < 0;
   }

   public double getValue() {
      // Rounds to two places, while getMin and getMax return raw bounds; a NaN or infinite value
      // makes this throw NumberFormatException from round.
      return round(readValue5(this), CONSTANTS[0]);
   }

   public double getMin() {
      return readMin4(this);
   }

   private static void setName(NumberSetting instance, String newName) {
      // Each field and BigDecimal accessor has this shape: on the first call for its slot it gets
      // the bootstrap from bootstrapHandle and links a call site through Linkage.callSite, caching
      // the site or its LinkageError; the plain field access then runs directly.
      Linkage linked = Linkage.cells.get(0);
      // A cached failure also leaves the cell non-null, so later calls skip linking, and a failed
      // link never stops the write below.
      if (null == linked) {
         try {
            linked = Linkage.keep(0, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeInitName()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         instance.name = newName;
      } catch (Throwable thrown) {
         // pass rethrows the original throwable unchecked; putting throw in front tells the
         // compiler the method cannot continue past this point.
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Cached in slot 1; unlike the accessors, it calls get(), so a cached failure is rethrown on
    * every call and lands in the calling accessor's LinkageError handler, which caches it in that
    * accessor's slot.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(CONSTANTS[3]);
      if (null == linked) {
         try {
            linked = Linkage.keep(CONSTANTS[3], MethodHandles.lookup().findStatic(NumberSetting.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException exception) {
            // Reflective exceptions are converted to the matching LinkageError so they fit the
            // cell's error field.
            linked = Linkage.keep(CONSTANTS[3], null, Linkage.failure(exception));
         } catch (LinkageError error) {
            linked = Linkage.keep(CONSTANTS[3], null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Matches bootstrap's own signature, (Lookup, String, MethodType) returning CallSite, which
    * findStatic requires.
    */
   private static MethodType bootstrapType() {
      Class[] parameters = new Class[3];
      parameters[CONSTANTS[2]] = MethodHandles.Lookup.class;
      parameters[CONSTANTS[3]] = String.class;
      parameters[CONSTANTS[0]] = MethodType.class;
      return MethodType.methodType(CallSite.class, parameters);
   }

   /**
    * (NumberSetting, String) returning void, the shape of an instance setter for a String field.
    */
   private static MethodType typeInitName() {
      Class[] parameters = new Class[CONSTANTS[0]];
      parameters[CONSTANTS[2]] = NumberSetting.class;
      parameters[CONSTANTS[3]] = String.class;
      return MethodType.methodType(Void.TYPE, parameters);
   }

   private static void setMin(NumberSetting instance, double newValue) {
      Linkage linked = Linkage.cells.get(CONSTANTS[0]);
      if (null == linked) {
         try {
            linked = Linkage.keep(CONSTANTS[0], Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeSetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(CONSTANTS[0], null, error);
         }
      }

      try {
         instance.min = newValue;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * (NumberSetting, double) returning void, shared by every double setter accessor.
    */
   private static MethodType typeSetDouble() {
      Class[] parameters = new Class[CONSTANTS[0]];
      parameters[CONSTANTS[2]] = NumberSetting.class;
      parameters[CONSTANTS[3]] = Double.TYPE;
      return MethodType.methodType(Void.TYPE, parameters);
   }

   private static void setMax(NumberSetting instance, double newValue) {
      Linkage linked = Linkage.cells.get(3);
      if (null == linked) {
         try {
            linked = Linkage.keep(3, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeSetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      try {
         instance.max = newValue;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static void setValueField(NumberSetting instance, double newValue) {
      Linkage linked = Linkage.cells.get(4);
      if (null == linked) {
         try {
            linked = Linkage.keep(4, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeSetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         instance.value = newValue;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static double readMax(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(CONSTANTS[5]);
      if (null == linked) {
         try {
            linked = Linkage.keep(CONSTANTS[5], Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(CONSTANTS[5], null, error);
         }
      }

      try {
         return instance.max;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * (NumberSetting) returning double, shared by every double getter accessor.
    */
   private static MethodType typeGetDouble() {
      Class[] parameters = new Class[CONSTANTS[3]];
      parameters[CONSTANTS[2]] = NumberSetting.class;
      return MethodType.methodType(Double.TYPE, parameters);
   }

   private static double readValue(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(6);
      if (null == linked) {
         try {
            linked = Linkage.keep(6, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }

      try {
         return instance.value;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static double readMax2(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(CONSTANTS[7]);
      if (null == linked) {
         try {
            linked = Linkage.keep(CONSTANTS[7], Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(CONSTANTS[7], null, error);
         }
      }

      try {
         return instance.max;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static void writeValue(NumberSetting instance, double newValue) {
      Linkage linked = Linkage.cells.get(CONSTANTS[9]);
      if (null == linked) {
         try {
            linked = Linkage.keep(CONSTANTS[9], Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeSetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(CONSTANTS[9], null, error);
         }
      }

      try {
         instance.value = newValue;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static double readValue2(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(CONSTANTS[10]);
      if (null == linked) {
         try {
            linked = Linkage.keep(CONSTANTS[10], Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(CONSTANTS[10], null, error);
         }
      }

      try {
         return instance.value;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static void writeValue2(NumberSetting instance, double newValue) {
      Linkage linked = Linkage.cells.get(CONSTANTS[11]);
      if (null == linked) {
         try {
            linked = Linkage.keep(CONSTANTS[11], Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeSetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(CONSTANTS[11], null, error);
         }
      }

      try {
         instance.value = newValue;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static double readMin(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(11);
      if (null == linked) {
         try {
            linked = Linkage.keep(11, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }

      try {
         return instance.min;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static void writeValue3(NumberSetting instance, double newValue) {
      Linkage linked = Linkage.cells.get(12);
      if (null == linked) {
         try {
            linked = Linkage.keep(12, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeSetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }

      try {
         instance.value = newValue;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static double readMin2(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(13);
      if (null == linked) {
         try {
            linked = Linkage.keep(13, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }

      try {
         return instance.min;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * scale and roundingMode go straight to BigDecimal.setScale; round is the only caller and
    * always supplies 2 and 4.
    */
   private static BigDecimal setScale(BigDecimal decimal, int scale, int roundingMode) {
      Linkage linked = Linkage.cells.get(14);
      if (null == linked) {
         try {
            linked = Linkage.keep(14, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeScale()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }

      try {
         return decimal.setScale(scale, roundingMode);
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * (BigDecimal, int, int) returning BigDecimal, the receiver followed by scale and rounding
    * mode.
    */
   private static MethodType typeScale() {
      Class[] parameters = new Class[3];
      parameters[CONSTANTS[2]] = BigDecimal.class;
      parameters[CONSTANTS[3]] = Integer.TYPE;
      parameters[CONSTANTS[0]] = Integer.TYPE;
      return MethodType.methodType(BigDecimal.class, parameters);
   }

   /**
    * doubleValue returns the nearest double, so a rounded 2.67 comes back as the closest binary
    * value, not exactly 2.67.
    */
   private static double toDouble(BigDecimal decimal) {
      Linkage linked = Linkage.cells.get(15);
      if (null == linked) {
         try {
            linked = Linkage.keep(15, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeBigToDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }

      try {
         return decimal.doubleValue();
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType typeBigToDouble() {
      Class[] parameters = new Class[CONSTANTS[3]];
      parameters[CONSTANTS[2]] = BigDecimal.class;
      return MethodType.methodType(Double.TYPE, parameters);
   }

   private static double readValue3(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(16);
      if (null == linked) {
         try {
            linked = Linkage.keep(16, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }

      try {
         return instance.value;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static double readMin3(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(17);
      if (null == linked) {
         try {
            linked = Linkage.keep(17, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }

      try {
         return instance.min;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static void writeValue4(NumberSetting instance, double newValue) {
      Linkage linked = Linkage.cells.get(18);
      if (null == linked) {
         try {
            linked = Linkage.keep(18, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeSetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }

      try {
         instance.value = newValue;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static double readValue4(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(19);
      if (null == linked) {
         try {
            linked = Linkage.keep(19, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }

      try {
         return instance.value;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static String readName(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(20);
      if (null == linked) {
         try {
            linked = Linkage.keep(20, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetString()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }

      try {
         return instance.name;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * (NumberSetting) returning String, the shape of the name getter.
    */
   private static MethodType typeGetString() {
      Class[] parameters = new Class[CONSTANTS[3]];
      parameters[CONSTANTS[2]] = NumberSetting.class;
      return MethodType.methodType(String.class, parameters);
   }

   private static double readValue5(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(21);
      if (null == linked) {
         try {
            linked = Linkage.keep(21, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }

      try {
         return instance.value;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   private static double readMin4(NumberSetting instance) {
      Linkage linked = Linkage.cells.get(22);
      if (null == linked) {
         try {
            linked = Linkage.keep(22, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", typeGetDouble()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }

      try {
         return instance.min;
      } catch (Throwable thrown) {
         throw Linkage.<RuntimeException>pass(thrown);
      }
   }

   // Caches one linked call site (or its linkage failure) per slot.
   private static final class Linkage {
      /**
       * Twenty-three cells for slots 0 to 22; each accessor and bootstrapHandle owns one distinct
       * slot, so a new accessor needs a new slot and a larger array.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(23);
      final Object value;
      /**
       * Each keep call fills either value or error and leaves the other null.
       */
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         // compareAndSet installs only into an empty cell, and the re-read returns whichever entry
         // won, so racing first callers all end up with the same result.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (this.error != null) {
            // Failures are sticky: the same error object is thrown again on every get.
            throw this.error;
         } else {
            return this.value;
         }
      }

      static Object callSite(MethodHandle bootstrap, Object... arguments) {
         try {
            // The arguments are lookup, name and type, in that order, so arguments[2] is the
            // expected MethodType checked below.
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            // Errors, including every LinkageError, pass through unchanged; any other throwable,
            // such as the ClassCastException or WrongMethodTypeException above, is wrapped in
            // BootstrapMethodError, which the accessors' LinkageError handlers catch.
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * For bootstraps that yield a plain value: the bootstrap must take at least two parameters
       * with Lookup first, and its result goes through identity for the class in arguments[2],
       * which casts or unboxes it to that type.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            } else {
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * An existing LinkageError cause is returned as is; otherwise IllegalAccessException becomes
       * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException
       * becomes NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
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

            // The cause is set to the exception's own cause if it has one, else to the exception
            // itself, so the stack trace leads to the first known origin.
            error.initCause(null == thrown.getCause() ? thrown : thrown.getCause());
            return error;
         }
      }

      /**
       * T is inferred as RuntimeException at the call sites and the cast is erased, so any
       * throwable, checked or not, is rethrown unchanged without a throws clause; the method never
       * returns normally.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}

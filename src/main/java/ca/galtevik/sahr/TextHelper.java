/*
 * Draws text centered on a horizontal position with the game's font renderer. Class loading first
 * builds a table of small integers, then decodes a table of strings with AES, DES or a
 * Base64-plus-XOR scheme, then arranges those strings into link descriptors and a class table.
 * Each call into the game goes through a private helper that, on first use, links a call site
 * through the bootstrap method from those descriptors and records the result or error in a shared
 * atomic cell, then performs the call itself.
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
import net.minecraft.client.gui.FontRenderer;

public class TextHelper {
	/**
	 * Small integers used as indexes, sizes and cipher mode throughout the class: entries 0 to 7
	 * hold 2, 0, 1, 3, 4, 5, 6 and 8, so constants[k] is not k.
	 */
	private static int[] constants;
	/**
	 * Entry 0 is the separator the bootstrap splits descriptors on, and entries 1 to 5 are copied
	 * into names.
	 */
	private static String[] strings;
	/**
	 * Link descriptors indexed by the numeric call-site name and read by the bootstrap.
	 */
	private static String[] names;
	/**
	 * Field types the bootstrap picks by index for getter and setter links, holding only
	 * FontRenderer at index 0.
	 */
	private static Class[] classes;
	
	/**
	 * Resolves the game's client singleton through the linked helper rather than a stored
	 * reference.
	 */
	public Minecraft getMinecraft() {
		return invokeMinecraftInstance();
	}
	
	/**
	 * Hashes the key, uses the whole digest as the secret key and decrypts the Base64 input, where
	 * constants[0] is 2, the value of Cipher.DECRYPT_MODE. Any failure is printed and yields null,
	 * so a failed entry leaves null in strings instead of stopping class loading.
	 */
	private static String decryptAes(String s, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[0], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Must run before the other initializers, since every index, array size and cipher mode they
	 * use comes from this table; entry 1, for example, works out to 20 & ~20, which is 0.
	 */
	private static void initConstants() {
		constants = new int[8];
		constants[0] = " ".length() << " ".length();
		constants[1] = (0xb0 ^ 0xb5) << (" ".length() << " ".length()) & ~((0x1e ^ 0x1b) << (" ".length() << " ".length()));
		constants[2] = " ".length();
		constants[3] = "   ".length();
		constants[4] = " ".length() << (" ".length() << " ".length());
		constants[5] = 0x4e ^ 0x4b;
		constants[6] = "   ".length() << " ".length();
		constants[7] = " ".length() << "   ".length();
	}
	
	/**
	 * Shifts x left by half the rendered width so the text's midpoint sits at x; with a width of
	 * 51 the division by constants[0] (2) truncates to 25, so drawing starts at x - 25. The
	 * Minecraft instance and font renderer are fetched twice, once for drawing and once for
	 * measuring, each through its own linked helper.
	 */
	public void drawCenteredString(String s, int x, int y, int color) {
		invokeDrawString(invokeFontRenderer(invokeOwnMinecraft(this)), s, x - invokeStringWidth(invokeFontRendererForWidth(invokeOwnMinecraftForWidth(this)), s) / constants[0], y, color);
	}
	
	/**
	 * Base64-decodes the input as UTF-8, then XORs each character with the key character at the
	 * same position modulo the key length, starting at index 0; with a three-character key the
	 * fifth character uses key[1].
	 */
	private static String xorDecode(String s, String key) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int index = constants[1];
		for (char c : s.toCharArray()) {
			sb.append((char) (c ^ keyChars[index % keyChars.length]));
			index++;
		}
		return String.valueOf(sb);
	}
	
	// Bootstrap for the linked call sites; each entry is "owner, name, descriptor or class index, kind"
	private static CallSite lllIII(MethodHandles.Lookup lookup, String siteName, MethodType siteType) throws NoSuchMethodException, IllegalAccessException {
		try {
			// Parts 0 and 1 are the owner class and member name, part 2 is a method descriptor or
			// a classes index, and only the length of part 3 matters, selecting the kind of
			// handle.
			String[] parts = names[Integer.parseInt(siteName)].split(strings[constants[1]]);
			Class<?> clazz = Class.forName(parts[constants[1]]);
			String name = parts[constants[2]];
			MethodHandle methodHandle;
			boolean isInstance;
			// A kind of length 2 or less means a method: length 2 gives a virtual handle and
			// anything shorter a static one.
			if (lessOrEqual(parts[constants[3]].length(), constants[0])) {
				MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[0]], TextHelper.class.getClassLoader());
				isInstance = (equal(parts[constants[3]].length(), constants[0]));
				methodHandle = isInstance ?
						(lookup.findVirtual(clazz, name, methodType)) :
						(lookup.findStatic(clazz, name, methodType));
			} else {
				// Otherwise the target is a field whose type comes from classes: kind length 3 is
				// an instance getter, 4 a static getter, 5 an instance setter and any other length
				// a static setter.
				Class<?> retType = classes[Integer.parseInt(parts[constants[0]])];
				isInstance = (equal(parts[constants[3]].length(), constants[3]));
				methodHandle = isInstance ?
						(lookup.findGetter(clazz, name, retType)) :
						(equal(parts[constants[3]].length(), constants[4]) ?
								(lookup.findStaticGetter(clazz, name, retType)) :
								(equal(parts[constants[3]].length(), constants[5]) ?
										(lookup.findSetter(clazz, name, retType)) :
										(lookup.findStaticSetter(clazz, name, retType))));
			}
			// A constant call site fixes the handle for good; on failure the trace is printed and
			// null is returned, which CallSiteLinkage.site rejects as not being a CallSite.
			return new ConstantCallSite(methodHandle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private static boolean equal(int value1, int value2) {
		return value1 == value2;
	}
	
	private static boolean lessOrEqual(int value1, int value2) {
		return value1 <= value2;
	}
	
	/**
	 * Same as decryptAes except that the digest is cut to 8 bytes, the key length DES requires.
	 */
	private static String decryptDes(String s, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[0], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Needs constants for its size of 6 and for every slot index, and must finish before
	 * initNamesAndClasses copies from it.
	 */
	private static void initStrings() {
		strings = new String[constants[6]];
		strings[constants[1]] = decryptAes("", "");
		strings[constants[2]] = xorDecode("", "");
		strings[constants[0]] = xorDecode("", "");
		strings[constants[3]] = decryptDes("", "");
		strings[constants[4]] = xorDecode("", "");
		strings[constants[5]] = decryptAes("", "");
	}
	
	/**
	 * Size 5 gives one descriptor per site name 0 to 4, with strings[1] to strings[5] landing in
	 * names 0, 1, 4, 3 and 2.
	 */
	private static void initNamesAndClasses() {
		names = new String[constants[5]];
		names[constants[1]] = strings[constants[2]];
		names[constants[2]] = strings[constants[0]];
		names[constants[4]] = strings[constants[3]];
		names[constants[3]] = strings[constants[4]];
		names[constants[0]] = strings[constants[5]];
		classes = new Class[constants[2]];
		classes[constants[1]] = FontRenderer.class;
	}
	
	static {
		// The order matters: strings needs constants for sizes and modes, and names copies from
		// strings.
		TextHelper.initConstants();
		TextHelper.initStrings();
		TextHelper.initNamesAndClasses();
	}
	
	// Each call site is linked once through the bootstrap and cached in its own cell
	private static Minecraft invokeMinecraftInstance() {
		// Uses cell 0; a LinkageError raised while linking is stored in place of the site, and the
		// call below runs either way.
		CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(0, null, error);
			}
		}
		try {
			// Anything the call throws, checked or not, is rethrown unchanged through pass.
			return Minecraft.func_71410_x();
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}
	
	/**
	 * Finds the bootstrap method reflectively once and caches it in cell 1; a lookup failure is
	 * converted to a LinkageError and cached as well, so every later call rethrows that same error
	 * from get.
	 */
	private static MethodHandle bootstrapHandle() {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(TextHelper.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	/**
	 * Must match the bootstrap's (Lookup, String, MethodType) parameters and CallSite return type,
	 * or findStatic cannot find it.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
		return MethodType.methodType(CallSite.class, parameters);
	}
	
	private static MethodType minecraftType() {
		Class<?>[] parameters = {};
		return MethodType.methodType(Minecraft.class, parameters);
	}
	
	/**
	 * Uses cell 2; the site type puts the FontRenderer receiver first, as the type of a virtual
	 * handle does.
	 */
	private static int invokeDrawString(FontRenderer fontRenderer, String s, int x, int y, int color) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawStringType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(2, null, error);
			}
		}
		try {
			return fontRenderer.func_78276_b(s, x, y, color);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}
	
	private static MethodType drawStringType() {
		Class<?>[] parameters = {FontRenderer.class, String.class, int.class, int.class, int.class};
		return MethodType.methodType(int.class, parameters);
	}
	
	/**
	 * Uses cell 3 with a one-argument type returning FontRenderer, the same type
	 * invokeFontRendererForWidth links in cell 6.
	 */
	private static FontRenderer invokeFontRenderer(Minecraft minecraft) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fontRendererType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(3, null, error);
			}
		}
		try {
			return minecraft.field_71466_p;
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}
	
	private static MethodType fontRendererType() {
		Class<?>[] parameters = {Minecraft.class};
		return MethodType.methodType(FontRenderer.class, parameters);
	}
	
	/**
	 * Uses cell 4, while invokeOwnMinecraftForWidth repeats this in cell 7, so the two calls in
	 * drawCenteredString link separately.
	 */
	private static Minecraft invokeOwnMinecraft(TextHelper owner) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", ownMinecraftType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(4, null, error);
			}
		}
		try {
			return owner.getMinecraft();
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}
	
	private static MethodType ownMinecraftType() {
		Class<?>[] parameters = {TextHelper.class};
		return MethodType.methodType(Minecraft.class, parameters);
	}
	
	/**
	 * Uses cell 5 and returns the width drawCenteredString halves for centering.
	 */
	private static int invokeStringWidth(FontRenderer fontRenderer, String s) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringWidthType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(5, null, error);
			}
		}
		try {
			return fontRenderer.func_78256_a(s);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}
	
	private static MethodType stringWidthType() {
		Class<?>[] parameters = {FontRenderer.class, String.class};
		return MethodType.methodType(int.class, parameters);
	}
	
	private static FontRenderer invokeFontRendererForWidth(Minecraft minecraft) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fontRendererType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(6, null, error);
			}
		}
		try {
			return minecraft.field_71466_p;
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}
	
	private static Minecraft invokeOwnMinecraftForWidth(TextHelper owner) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", ownMinecraftType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(7, null, error);
			}
		}
		try {
			return owner.getMinecraft();
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}
	
	/**
	 * Holds one linking outcome, either a value or an error, together with the static helpers that
	 * produce and rethrow such outcomes.
	 */
	private static final class CallSiteLinkage {
		/**
		 * One cell for each index 0 to 7 used by the helpers above, each staying null until its
		 * first link.
		 */
		static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(8);
		final Object value;
		final LinkageError error;
		CallSiteLinkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		/**
		 * The first writer wins: if another thread filled the cell in the meantime, its entry is
		 * returned and the new one is dropped, so all callers see one outcome.
		 */
		static CallSiteLinkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
			return cells.get(index);
		}
		/**
		 * Rethrows a stored error on every call instead of retrying the link.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}
		/**
		 * The arguments are lookup, name and expected type; the result must be a CallSite whose
		 * target type equals that type, errors pass through as they are and any other throwable
		 * becomes a BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object result = bootstrap.invokeWithArguments(arguments);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (Error error) {
				throw error;
			} catch (Throwable failure) {
				throw new BootstrapMethodError(failure);
			}
		}
		/**
		 * Requires a bootstrap with at least two parameters and a Lookup first, invokes it, and
		 * casts its result to the class in arguments[2] through an identity handle.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable failure) {
				throw new BootstrapMethodError(failure);
			}
		}
		/**
		 * A LinkageError cause is returned as it is; otherwise the type defaults to
		 * IncompatibleClassChangeError and the later checks override it, with the original cause,
		 * or the exception itself, attached.
		 */
		static LinkageError failure(ReflectiveOperationException exception) {
			if (exception.getCause() instanceof LinkageError) {
				return (LinkageError) exception.getCause();
			}
			LinkageError linkageError = new IncompatibleClassChangeError(exception.getMessage());
			if (exception instanceof IllegalAccessException) {
				linkageError = new IllegalAccessError(exception.getMessage());
			}
			if (exception instanceof NoSuchMethodException) {
				linkageError = new NoSuchMethodError(exception.getMessage());
			}
			if (exception instanceof NoSuchFieldException) {
				linkageError = new NoSuchFieldError(exception.getMessage());
			}
			linkageError.initCause(exception.getCause() == null ? exception : exception.getCause());
			return linkageError;
		}
		/**
		 * Throws any Throwable without declaring it, because the cast to T is unchecked and
		 * erased; the RuntimeException return type only lets callers write throw pass(...), and
		 * the method never returns.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
			throw (T) throwable;
		}
	}

}

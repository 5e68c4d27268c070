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
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Knockback extends Module {
   private BooleanSetting Sword;
   private static String[] SITE_DESCRIPTORS;
   private static Class[] SITE_TYPES;
   private NumberSetting chance;
   private static String[] STRINGS;
   private NumberSetting horizontal;
   private static int[] CONSTANTS;
   private NumberSetting vertical;

   static {
      initConstants();
      initStrings();
      initSiteTable();
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   // Maps each call site index to its encoded member descriptor, and field sites to their types.
   private static void initSiteTable() {
      SITE_DESCRIPTORS = new String[CONSTANTS[6]];
      SITE_DESCRIPTORS[CONSTANTS[7]] = STRINGS[CONSTANTS[8]];
      SITE_DESCRIPTORS[CONSTANTS[5]] = STRINGS[CONSTANTS[9]];
      SITE_DESCRIPTORS[CONSTANTS[10]] = STRINGS[CONSTANTS[11]];
      SITE_DESCRIPTORS[CONSTANTS[8]] = STRINGS[CONSTANTS[12]];
      SITE_DESCRIPTORS[CONSTANTS[12]] = STRINGS[CONSTANTS[13]];
      SITE_DESCRIPTORS[CONSTANTS[9]] = STRINGS[CONSTANTS[14]];
      SITE_DESCRIPTORS[CONSTANTS[11]] = STRINGS[CONSTANTS[15]];
      SITE_DESCRIPTORS[CONSTANTS[2]] = STRINGS[CONSTANTS[16]];
      SITE_DESCRIPTORS[CONSTANTS[13]] = STRINGS[CONSTANTS[17]];
      SITE_DESCRIPTORS[CONSTANTS[0]] = STRINGS[CONSTANTS[18]];
      SITE_DESCRIPTORS[CONSTANTS[17]] = STRINGS[CONSTANTS[19]];
      SITE_DESCRIPTORS[CONSTANTS[4]] = STRINGS[CONSTANTS[7]];
      SITE_DESCRIPTORS[CONSTANTS[19]] = STRINGS[CONSTANTS[10]];
      SITE_DESCRIPTORS[CONSTANTS[1]] = STRINGS[CONSTANTS[20]];
      SITE_DESCRIPTORS[CONSTANTS[21]] = STRINGS[CONSTANTS[22]];
      SITE_DESCRIPTORS[CONSTANTS[16]] = STRINGS[CONSTANTS[23]];
      SITE_DESCRIPTORS[CONSTANTS[20]] = STRINGS[CONSTANTS[24]];
      SITE_DESCRIPTORS[CONSTANTS[22]] = STRINGS[CONSTANTS[21]];
      SITE_DESCRIPTORS[CONSTANTS[18]] = STRINGS[CONSTANTS[6]];
      SITE_DESCRIPTORS[CONSTANTS[3]] = STRINGS[CONSTANTS[25]];
      SITE_DESCRIPTORS[CONSTANTS[15]] = STRINGS[CONSTANTS[26]];
      SITE_DESCRIPTORS[CONSTANTS[14]] = STRINGS[CONSTANTS[27]];
      SITE_DESCRIPTORS[CONSTANTS[24]] = STRINGS[CONSTANTS[28]];
      SITE_DESCRIPTORS[CONSTANTS[23]] = STRINGS[CONSTANTS[29]];
      SITE_TYPES = new Class[CONSTANTS[11]];
      SITE_TYPES[CONSTANTS[8]] = int.class;
      SITE_TYPES[CONSTANTS[1]] = NumberSetting.class;
      SITE_TYPES[CONSTANTS[4]] = EntityPlayerSP.class;
      SITE_TYPES[CONSTANTS[2]] = BooleanSetting.class;
      SITE_TYPES[CONSTANTS[0]] = Module.Category.class;
      SITE_TYPES[CONSTANTS[9]] = double.class;
      SITE_TYPES[CONSTANTS[3]] = Minecraft.class;
      SITE_TYPES[CONSTANTS[5]] = WorldClient.class;
   }

   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), CONSTANTS[11]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(CONSTANTS[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   // Scales the player's motion by the configured percentages when the hit check and the chance roll pass.
   @SubscribeEvent
   public void tick(LivingEvent.LivingUpdateEvent event) {
      double roll = random();
      if (event.entityLiving != getPlayer(getMinecraft())) {
         return;
      }
      if (isNonZero(isSwordEnabled(getSwordSetting(this)) ? 1 : 0)) {
         if (isNull(getHeldStack(getPlayer(getMinecraft())))) {
            return;
         }
         if (isZero(getStackItem(getPlayerStack(getPlayerForStack(getMinecraftForStack()))) instanceof ItemSword ? 1 : 0)
               && isZero(getStackItemForAxe(getPlayerAxeStack(getPlayerForAxe(getMinecraftForAxe()))) instanceof ItemAxe ? 1 : 0)) {
            return;
         }
      }
      if (isNull(getPlayerForPresence(getMinecraftForPresence())) && isNull(getWorld(getMinecraftForWorld()))) {
         return;
      }
      if (isEqual(getHurtTime(getPlayerForHurtTime(getMinecraftForHurtTime())), getMaxHurtTime(getPlayerForMaxHurtTime(getMinecraftForMaxHurtTime())))
            && isPositive(getHurtTimeForCheck(getPlayerForHurtCheck(getMinecraftForHurtCheck())))
            && isNegative(compareDoubles(roll, getChanceValue(getChance(this)) / 100.0))) {
         EntityPlayerSP playerX = getPlayerForMotionX(getMinecraftForMotionX());
         playerX.field_70159_w = getMotionX(playerX) * (getHorizontalValue(getHorizontal(this)) / 100.0);
         EntityPlayerSP playerY = getPlayerForMotionY(getMinecraftForMotionY());
         playerY.field_70181_x = getMotionY(playerY) * (getVerticalValue(getVertical(this)) / 100.0);
         EntityPlayerSP playerZ = getPlayerForMotionZ(getMinecraftForMotionZ());
         playerZ.field_70179_y = getMotionZ(playerZ) * (getHorizontalValueForZ(getHorizontalForZ(this)) / 100.0);
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static String decryptCipher(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(CONSTANTS[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   public Knockback() {
      super(STRINGS[CONSTANTS[0]], CONSTANTS[0], getCategory());
      setHorizontal(this, new NumberSetting(STRINGS[CONSTANTS[1]], 100.0, -15.0, 100.0));
      setVertical(this, new NumberSetting(STRINGS[CONSTANTS[2]], 100.0, -15.0, 100.0));
      setChance(this, new NumberSetting(STRINGS[CONSTANTS[3]], 100.0, 0.0, 100.0));
      setSword(this, new BooleanSetting(STRINGS[CONSTANTS[4]], CONSTANTS[0] != 0));
      addHorizontalSetting(this, getHorizontalForSettings(this));
      addVerticalSetting(this, getVerticalForSettings(this));
      addChanceSetting(this, getChanceForSettings(this));
      addSwordSetting(this, getSwordForSettings(this));
   }

   private static void initStrings() {
      STRINGS = new String[CONSTANTS[30]];
      STRINGS[CONSTANTS[0]] = decryptXor("", "");
      STRINGS[CONSTANTS[1]] = decryptDes("", "");
      STRINGS[CONSTANTS[2]] = decryptCipher("", "");
      STRINGS[CONSTANTS[3]] = decryptXor("", "");
      STRINGS[CONSTANTS[4]] = decryptDes("", "");
      STRINGS[CONSTANTS[5]] = decryptCipher("", "");
      STRINGS[CONSTANTS[8]] = decryptXor("", "");
      STRINGS[CONSTANTS[9]] = decryptXor("",
            "");
      STRINGS[CONSTANTS[11]] = decryptCipher("",
            "");
      STRINGS[CONSTANTS[12]] = decryptXor("",
            "");
      STRINGS[CONSTANTS[13]] = decryptXor("",
            "");
      STRINGS[CONSTANTS[14]] = decryptXor("",
            "");
      STRINGS[CONSTANTS[15]] = decryptCipher("",
            "");
      STRINGS[CONSTANTS[16]] = decryptXor("",
            "");
      STRINGS[CONSTANTS[17]] = decryptCipher("",
            "");
      STRINGS[CONSTANTS[18]] = decryptDes("",
            "");
      STRINGS[CONSTANTS[19]] = decryptCipher("",
            "");
      STRINGS[CONSTANTS[7]] = decryptDes("",
            "");
      STRINGS[CONSTANTS[10]] = decryptXor("",
            "");
      STRINGS[CONSTANTS[20]] = decryptXor("",
            "");
      STRINGS[CONSTANTS[22]] = decryptDes("",
            "");
      STRINGS[CONSTANTS[23]] = decryptDes("", "");
      STRINGS[CONSTANTS[24]] = decryptXor("",
            "");
      STRINGS[CONSTANTS[21]] = decryptDes("",
            "");
      STRINGS[CONSTANTS[6]] = decryptXor("",
            "");
      STRINGS[CONSTANTS[25]] = decryptCipher("",
            "");
      STRINGS[CONSTANTS[26]] = decryptDes("", "");
      STRINGS[CONSTANTS[27]] = decryptCipher("", "");
      STRINGS[CONSTANTS[28]] = decryptDes("",
            "");
      STRINGS[CONSTANTS[29]] = decryptXor("",
            "");
   }

   private static String decryptXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = CONSTANTS[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = CONSTANTS[0];
      while (isLess(i, length)) {
         int current = chars[i];
         result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (-" ".length() > 0) {
            return null;
         }
      }
      return String.valueOf(result);
   }

   private static void initConstants() {
      CONSTANTS = new int[31];
      CONSTANTS[0] = ((0x44 ^ 0x4f) << " ".length() ^ (0x3b ^ 0x7a))
            & (193 + 158 - 153 + 21 ^ (0x26 ^ 5) << (" ".length() << " ".length()) ^ -" ".length());
      CONSTANTS[1] = " ".length();
      CONSTANTS[2] = " ".length() << " ".length();
      CONSTANTS[3] = "   ".length();
      CONSTANTS[4] = " ".length() << (" ".length() << " ".length());
      CONSTANTS[5] = (0x4c ^ 0x49) << " ".length() ^ (0x1c ^ 0x13);
      CONSTANTS[6] = "   ".length() << "   ".length();
      CONSTANTS[7] = 0x29 ^ 0x38;
      CONSTANTS[8] = "   ".length() << " ".length();
      CONSTANTS[9] = (0x4e ^ 0x65) << " ".length() ^ (8 ^ 0x59);
      CONSTANTS[10] = (0xdb ^ 0x9c ^ (0x29 ^ 0xe) << " ".length()) << " ".length();
      CONSTANTS[11] = " ".length() << "   ".length();
      CONSTANTS[12] = 0xe0 ^ 0x93 ^ (0x8b ^ 0xb6) << " ".length();
      CONSTANTS[13] = ((0x68 ^ 0x21) << " ".length() ^ 37 + 74 - -13 + 27) << " ".length();
      CONSTANTS[14] = 0x71 ^ 0x7a;
      CONSTANTS[15] = "   ".length() << (" ".length() << " ".length());
      CONSTANTS[16] = 0x24 ^ 0x29;
      CONSTANTS[17] = (0xb1 ^ 0xb6) << " ".length();
      CONSTANTS[18] = 0x77 ^ 0x52 ^ (0xb8 ^ 0xad) << " ".length();
      CONSTANTS[19] = " ".length() << (" ".length() << (" ".length() << " ".length()));
      CONSTANTS[20] = 0x81 ^ 0xae ^ (0x47 ^ 0x48) << (" ".length() << " ".length());
      CONSTANTS[21] = 169 + 78 - 182 + 112 ^ (0xe0 ^ 0xb3) << " ".length();
      CONSTANTS[22] = ((0x21 ^ 2) << (" ".length() << " ".length()) ^ 7 + 60 - 64 + 134)
            << (" ".length() << " ".length());
      CONSTANTS[23] = (0x53 ^ 0x64) << " ".length() ^ (0x19 ^ 0x62);
      CONSTANTS[24] = (0x1a ^ 0x11) << " ".length();
      CONSTANTS[25] = 0x1f ^ 6;
      CONSTANTS[26] = (0xcb ^ 0xc6) << " ".length();
      CONSTANTS[27] = (4 ^ 0x25) << (" ".length() << " ".length()) ^ 80 + 84 - 142 + 137;
      CONSTANTS[28] = (0x8b ^ 0x8c) << (" ".length() << " ".length());
      CONSTANTS[29] = 138 + 26 - 118 + 171 ^ (0xe ^ 0x3f) << (" ".length() << " ".length());
      CONSTANTS[30] = ((0 ^ 9) << " ".length() ^ (0xc ^ 0x11)) << " ".length();
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   private static int compareDoubles(double left, double right) {
      return left < right ? -1 : left == right ? 0 : 1;
   }

   // Bootstrap: resolves an encoded "owner:name:descriptor:kind" entry into a constant call site.
   private static CallSite lIlllIlII(MethodHandles.Lookup lookup, String name,
         MethodType type) throws NoSuchMethodException, IllegalAccessException {
      try {
         String[] parts = SITE_DESCRIPTORS[Integer.parseInt(name)].split(STRINGS[CONSTANTS[5]]);
         Class<?> owner = Class.forName(parts[CONSTANTS[0]]);
         String memberName = parts[CONSTANTS[1]];
         MethodHandle handle = null;
         int kind = parts[CONSTANTS[3]].length();
         if (isLessOrEqual(kind, CONSTANTS[2])) {
            MethodType methodType = MethodType.fromMethodDescriptorString(parts[CONSTANTS[2]],
                  Knockback.class.getClassLoader());
            if (isEqual(kind, CONSTANTS[2])) {
               handle = lookup.findVirtual(owner, memberName, methodType);
               "".length();
               if (" ".length() << " ".length() > "   ".length()) {
                  return null;
               }
            } else {
               handle = lookup.findStatic(owner, memberName, methodType);
            }
            "".length();
            if (((0x75 ^ 0x24 ^ (0x8b ^ 0x8e) << " ".length())
                  & ((0xab ^ 0x9a) << " ".length() ^ (0xb8 ^ 0x81) ^ -" ".length())) > 0) {
               return null;
            }
         } else {
            Class fieldType = SITE_TYPES[Integer.parseInt(parts[CONSTANTS[2]])];
            if (isEqual(kind, CONSTANTS[3])) {
               handle = lookup.findGetter(owner, memberName, fieldType);
               "".length();
               if ("   ".length() < " ".length()) {
                  return null;
               }
            } else if (isEqual(kind, CONSTANTS[4])) {
               handle = lookup.findStaticGetter(owner, memberName,
                     fieldType);
               "".length();
               if ("   ".length() == 0) {
                  return null;
               }
            } else if (isEqual(kind, CONSTANTS[5])) {
               handle = lookup.findSetter(owner, memberName, fieldType);
               "".length();
               if (" ".length() > " ".length()) {
                  return null;
               }
            } else {
               handle = lookup.findStaticSetter(owner, memberName,
                     fieldType);
            }
         }
         return new ConstantCallSite(handle);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static double random() {
      Linkage$ linked = Linkage$.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage$.keep(0, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", randomType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(0, null, error);
         }
      }
      try {
         return Math.random();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodHandle bootstrapHandle() {
      Linkage$ linked = Linkage$.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage$.keep(1,
                  MethodHandles.lookup().findStatic(Knockback.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(1, null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType bootstrapType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, parameters);
   }

   private static MethodType randomType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(double.class, parameters);
   }

   private static boolean isSwordEnabled(BooleanSetting setting) {
      Linkage$ linked = Linkage$.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage$.keep(2, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", settingEnabledType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(2, null, error);
         }
      }
      try {
         return setting.isEnabled();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType settingEnabledType() {
      Class<?>[] parameters = {BooleanSetting.class};
      return MethodType.methodType(boolean.class, parameters);
   }

   private static BooleanSetting getSwordSetting(Knockback module) {
      Linkage$ linked = Linkage$.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage$.keep(3, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", swordSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(3, null, error);
         }
      }
      try {
         return module.Sword;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType swordSettingType() {
      Class<?>[] parameters = {Knockback.class};
      return MethodType.methodType(BooleanSetting.class, parameters);
   }

   private static ItemStack getHeldStack(EntityPlayerSP player) {
      Linkage$ linked = Linkage$.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage$.keep(4, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(4, null, error);
         }
      }
      try {
         return player.func_70694_bm();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType stackType() {
      Class<?>[] parameters = {EntityPlayerSP.class};
      return MethodType.methodType(ItemStack.class, parameters);
   }

   private static EntityPlayerSP getPlayer(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage$.keep(5, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(5, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType playerType() {
      Class<?>[] parameters = {Minecraft.class};
      return MethodType.methodType(EntityPlayerSP.class, parameters);
   }

   private static Minecraft getMinecraft() {
      Linkage$ linked = Linkage$.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage$.keep(6, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(6, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType minecraftType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(Minecraft.class, parameters);
   }

   private static Item getStackItem(ItemStack stack) {
      Linkage$ linked = Linkage$.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage$.keep(7, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", itemType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(7, null, error);
         }
      }
      try {
         return stack.func_77973_b();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType itemType() {
      Class<?>[] parameters = {ItemStack.class};
      return MethodType.methodType(Item.class, parameters);
   }

   private static ItemStack getPlayerStack(EntityPlayerSP player) {
      Linkage$ linked = Linkage$.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage$.keep(8, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(8, null, error);
         }
      }
      try {
         return player.func_71045_bC();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static EntityPlayerSP getPlayerForStack(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage$.keep(9, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(9, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Minecraft getMinecraftForStack() {
      Linkage$ linked = Linkage$.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage$.keep(10, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(10, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Item getStackItemForAxe(ItemStack stack) {
      Linkage$ linked = Linkage$.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage$.keep(11, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", itemType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(11, null, error);
         }
      }
      try {
         return stack.func_77973_b();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static ItemStack getPlayerAxeStack(EntityPlayerSP player) {
      Linkage$ linked = Linkage$.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage$.keep(12, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(12, null, error);
         }
      }
      try {
         return player.func_71045_bC();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static EntityPlayerSP getPlayerForAxe(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage$.keep(13, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(13, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Minecraft getMinecraftForAxe() {
      Linkage$ linked = Linkage$.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage$.keep(14, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(14, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static EntityPlayerSP getPlayerForPresence(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage$.keep(15, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(15, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Minecraft getMinecraftForPresence() {
      Linkage$ linked = Linkage$.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage$.keep(16, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(16, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static WorldClient getWorld(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage$.keep(17, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", worldType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(17, null, error);
         }
      }
      try {
         return minecraft.field_71441_e;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType worldType() {
      Class<?>[] parameters = {Minecraft.class};
      return MethodType.methodType(WorldClient.class, parameters);
   }

   private static Minecraft getMinecraftForWorld() {
      Linkage$ linked = Linkage$.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage$.keep(18, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(18, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static int getHurtTime(EntityPlayerSP player) {
      Linkage$ linked = Linkage$.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage$.keep(19, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", hurtTimeType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(19, null, error);
         }
      }
      try {
         return player.field_70737_aN;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType hurtTimeType() {
      Class<?>[] parameters = {EntityPlayerSP.class};
      return MethodType.methodType(int.class, parameters);
   }

   private static EntityPlayerSP getPlayerForHurtTime(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage$.keep(20, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(20, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Minecraft getMinecraftForHurtTime() {
      Linkage$ linked = Linkage$.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage$.keep(21, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(21, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static int getMaxHurtTime(EntityPlayerSP player) {
      Linkage$ linked = Linkage$.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage$.keep(22, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", hurtTimeType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(22, null, error);
         }
      }
      try {
         return player.field_70738_aO;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static EntityPlayerSP getPlayerForMaxHurtTime(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage$.keep(23, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(23, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Minecraft getMinecraftForMaxHurtTime() {
      Linkage$ linked = Linkage$.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage$.keep(24, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(24, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static int getHurtTimeForCheck(EntityPlayerSP player) {
      Linkage$ linked = Linkage$.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage$.keep(25, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", hurtTimeType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(25, null, error);
         }
      }
      try {
         return player.field_70737_aN;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static EntityPlayerSP getPlayerForHurtCheck(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage$.keep(26, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(26, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Minecraft getMinecraftForHurtCheck() {
      Linkage$ linked = Linkage$.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage$.keep(27, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(27, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static double getChanceValue(NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(28);
      if (linked == null) {
         try {
            linked = Linkage$.keep(28, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", valueType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(28, null, error);
         }
      }
      try {
         return setting.getValue();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType valueType() {
      Class<?>[] parameters = {NumberSetting.class};
      return MethodType.methodType(double.class, parameters);
   }

   private static NumberSetting getChance(Knockback module) {
      Linkage$ linked = Linkage$.cells.get(29);
      if (linked == null) {
         try {
            linked = Linkage$.keep(29, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", numberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(29, null, error);
         }
      }
      try {
         return module.chance;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType numberSettingType() {
      Class<?>[] parameters = {Knockback.class};
      return MethodType.methodType(NumberSetting.class, parameters);
   }

   private static EntityPlayerSP getPlayerForMotionX(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(30);
      if (linked == null) {
         try {
            linked = Linkage$.keep(30, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(30, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Minecraft getMinecraftForMotionX() {
      Linkage$ linked = Linkage$.cells.get(31);
      if (linked == null) {
         try {
            linked = Linkage$.keep(31, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(31, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static double getMotionX(EntityPlayerSP player) {
      Linkage$ linked = Linkage$.cells.get(32);
      if (linked == null) {
         try {
            linked = Linkage$.keep(32, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", motionType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(32, null, error);
         }
      }
      try {
         return player.field_70159_w;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType motionType() {
      Class<?>[] parameters = {EntityPlayerSP.class};
      return MethodType.methodType(double.class, parameters);
   }

   private static double getHorizontalValue(NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(33);
      if (linked == null) {
         try {
            linked = Linkage$.keep(33, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", valueType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(33, null, error);
         }
      }
      try {
         return setting.getValue();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static NumberSetting getHorizontal(Knockback module) {
      Linkage$ linked = Linkage$.cells.get(34);
      if (linked == null) {
         try {
            linked = Linkage$.keep(34, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", numberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(34, null, error);
         }
      }
      try {
         return module.horizontal;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static EntityPlayerSP getPlayerForMotionY(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(35);
      if (linked == null) {
         try {
            linked = Linkage$.keep(35, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(35, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Minecraft getMinecraftForMotionY() {
      Linkage$ linked = Linkage$.cells.get(36);
      if (linked == null) {
         try {
            linked = Linkage$.keep(36, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(36, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static double getMotionY(EntityPlayerSP player) {
      Linkage$ linked = Linkage$.cells.get(37);
      if (linked == null) {
         try {
            linked = Linkage$.keep(37, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", motionType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(37, null, error);
         }
      }
      try {
         return player.field_70181_x;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static double getVerticalValue(NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(38);
      if (linked == null) {
         try {
            linked = Linkage$.keep(38, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", valueType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(38, null, error);
         }
      }
      try {
         return setting.getValue();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static NumberSetting getVertical(Knockback module) {
      Linkage$ linked = Linkage$.cells.get(39);
      if (linked == null) {
         try {
            linked = Linkage$.keep(39, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", numberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(39, null, error);
         }
      }
      try {
         return module.vertical;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static EntityPlayerSP getPlayerForMotionZ(Minecraft minecraft) {
      Linkage$ linked = Linkage$.cells.get(40);
      if (linked == null) {
         try {
            linked = Linkage$.keep(40, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(40, null, error);
         }
      }
      try {
         return minecraft.field_71439_g;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Minecraft getMinecraftForMotionZ() {
      Linkage$ linked = Linkage$.cells.get(41);
      if (linked == null) {
         try {
            linked = Linkage$.keep(41, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(41, null, error);
         }
      }
      try {
         return Minecraft.func_71410_x();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static double getMotionZ(EntityPlayerSP player) {
      Linkage$ linked = Linkage$.cells.get(42);
      if (linked == null) {
         try {
            linked = Linkage$.keep(42, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", motionType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(42, null, error);
         }
      }
      try {
         return player.field_70179_y;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static double getHorizontalValueForZ(NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(43);
      if (linked == null) {
         try {
            linked = Linkage$.keep(43, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", valueType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(43, null, error);
         }
      }
      try {
         return setting.getValue();
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static NumberSetting getHorizontalForZ(Knockback module) {
      Linkage$ linked = Linkage$.cells.get(44);
      if (linked == null) {
         try {
            linked = Linkage$.keep(44, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", numberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(44, null, error);
         }
      }
      try {
         return module.horizontal;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Module.Category getCategory() {
      Linkage$ linked = Linkage$.cells.get(45);
      if (linked == null) {
         try {
            linked = Linkage$.keep(45, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", categoryType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(45, null, error);
         }
      }
      try {
         return Module.Category.COMBAT;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType categoryType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(Module.Category.class, parameters);
   }

   private static void setHorizontal(Knockback module, NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(46);
      if (linked == null) {
         try {
            linked = Linkage$.keep(46, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", setNumberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(46, null, error);
         }
      }
      try {
         module.horizontal = setting;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType setNumberSettingType() {
      Class<?>[] parameters = {Knockback.class, NumberSetting.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static void setVertical(Knockback module, NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(47);
      if (linked == null) {
         try {
            linked = Linkage$.keep(47, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", setNumberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(47, null, error);
         }
      }
      try {
         module.vertical = setting;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static void setChance(Knockback module, NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(48);
      if (linked == null) {
         try {
            linked = Linkage$.keep(48, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", setNumberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(48, null, error);
         }
      }
      try {
         module.chance = setting;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static void setSword(Knockback module, BooleanSetting setting) {
      Linkage$ linked = Linkage$.cells.get(49);
      if (linked == null) {
         try {
            linked = Linkage$.keep(49, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", setSwordType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(49, null, error);
         }
      }
      try {
         module.Sword = setting;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodType setSwordType() {
      Class<?>[] parameters = {Knockback.class, BooleanSetting.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static void addHorizontalSetting(Knockback module, NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(50);
      if (linked == null) {
         try {
            linked = Linkage$.keep(50, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", setNumberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(50, null, error);
         }
      }
      try {
         module.addSetting(setting);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static NumberSetting getHorizontalForSettings(Knockback module) {
      Linkage$ linked = Linkage$.cells.get(51);
      if (linked == null) {
         try {
            linked = Linkage$.keep(51, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", numberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(51, null, error);
         }
      }
      try {
         return module.horizontal;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static void addVerticalSetting(Knockback module, NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(52);
      if (linked == null) {
         try {
            linked = Linkage$.keep(52, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", setNumberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(52, null, error);
         }
      }
      try {
         module.addSetting(setting);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static NumberSetting getVerticalForSettings(Knockback module) {
      Linkage$ linked = Linkage$.cells.get(53);
      if (linked == null) {
         try {
            linked = Linkage$.keep(53, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", numberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(53, null, error);
         }
      }
      try {
         return module.vertical;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static void addChanceSetting(Knockback module, NumberSetting setting) {
      Linkage$ linked = Linkage$.cells.get(54);
      if (linked == null) {
         try {
            linked = Linkage$.keep(54, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", setNumberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(54, null, error);
         }
      }
      try {
         module.addSetting(setting);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static NumberSetting getChanceForSettings(Knockback module) {
      Linkage$ linked = Linkage$.cells.get(55);
      if (linked == null) {
         try {
            linked = Linkage$.keep(55, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", numberSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(55, null, error);
         }
      }
      try {
         return module.chance;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static void addSwordSetting(Knockback module, BooleanSetting setting) {
      Linkage$ linked = Linkage$.cells.get(56);
      if (linked == null) {
         try {
            linked = Linkage$.keep(56, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", setSwordType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(56, null, error);
         }
      }
      try {
         module.addSetting(setting);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static BooleanSetting getSwordForSettings(Knockback module) {
      Linkage$ linked = Linkage$.cells.get(57);
      if (linked == null) {
         try {
            linked = Linkage$.keep(57, Linkage$.site(bootstrapHandle(), MethodHandles.lookup(), "", swordSettingType()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(57, null, error);
         }
      }
      try {
         return module.Sword;
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   // Links each call site once and caches either the result or the linkage error.
   private static final class Linkage$ {
      static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(58);
      final Object value;
      final LinkageError error;

      Linkage$(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage$ keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage$(value, error));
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

      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}

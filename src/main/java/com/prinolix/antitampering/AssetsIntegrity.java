/*
 * Checks at runtime that web assets bundled under www/ in the app's assets still match hard-coded
 * SHA-256 digests. A static table maps each Base64-encoded asset path to its expected lowercase
 * hex digest. check walks that table, decodes each path, opens the asset through the supplied
 * AssetManager and passes the stream to getFileHash. On the first mismatch it throws an exception
 * naming the file, and failures to open or read an asset propagate the same way. It returns a JSON
 * object with the entry count only when every entry matches; the table is built once at class load
 * and never changed, so check keeps no state between calls.
 */
package com.prinolix.antitampering;

import android.content.res.AssetManager;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Package-private holder of the expected digests, used only through the static check method;
 * nothing here is per-instance, so it is never meant to be instantiated.
 */
class AssetsIntegrity {

	/**
	 * Prefix joined to every decoded table key before opening the asset, so keys are stored
	 * relative to this folder. A key decoding to "a/b.js" opens "www/a/b.js"; a key that already
	 * began with "www/" would be looked up as "www/www/…" and fail.
	 */
	private static final String ASSETS_BASE_PATH = "www/";
	/**
	 * Passed to MessageDigest.getInstance for every file. SHA-256 yields 32 bytes, which
	 * getFileHash renders as 64 hex characters, the length of every stored value. Changing the
	 * algorithm would make every stored digest mismatch unless the whole table is regenerated with
	 * it.
	 */
	private static final String MESSAGE_DIGEST_ALGORITHM = "SHA-256";

	/**
	 * Key is a Base64-encoded path relative to ASSETS_BASE_PATH, and the value is the expected
	 * lowercase hex SHA-256 of that asset's bytes. Assigned once in the static block and read-only
	 * afterwards.
	 */
	private static final Map<String, String> assetsHashes;

	static {
		// The anonymous HashMap subclass fills itself in its own instance initializer, and the
		// result is wrapped as unmodifiable, so any later put on assetsHashes throws
		// UnsupportedOperationException. HashMap iteration order is not insertion order, so the
		// textual order of these entries does not decide the order check visits them. If a key
		// were repeated, the later put would silently replace the earlier value and the count
		// would drop by one.
		assetsHashes = Collections.unmodifiableMap(new HashMap<String, String>(197) {{
			// Each entry must use a key that Base64.DEFAULT can decode to a UTF-8 path, and a
			// 64-character lowercase hex value. A malformed key makes check throw while decoding;
			// an uppercase or truncated value can never equal the computed hash, so that asset is
			// always reported as tampered.
			put("MC5qcw==", "7e5b7ba9c78aec2c08f55270f32a27fb25d1183726471f2da699e84e4e6dc749");
			put("MS5qcw==", "b4737b08ab066cb2c5931226d937750f6473ab2fb6247e60d6daa167617ddadf");
			put("MTAuanM=", "b0af72b2a3a229bb89b3d29920be4438884e9fdcee9f0575aa2ba9da285601e3");
			put("MTEuanM=", "617c5418bc741f74b8b42d05594795e690f1d63a3cf3b0969e1679a0013a1a7b");
			put("MTIuanM=", "20bdcbce2fe178c893735f5111ee9be20c93dbd6bd7c8f6f8f9f533dce993cca");
			put("MTMuanM=", "818187f4b33f2c2065ddc9adbb6e6022cc933b76c74c70399b92d94ff31a9aed");
			put("MTQuanM=", "ae4566c296ad63d4bab0f66931743dbfe8961c9b5db784dbf771855d368f292c");
			put("MTUuanM=", "32be7dcbe0e59d02a82d7088902de9120b827ac44676569b32571c0425053d95");
			put("MTYuanM=", "aaa12481e1c671f6ed28a26efba9c422de98e7edbb227479dbb4d6bca0e93c8f");
			put("MTcuanM=", "13a50f170b77898faac1812b8a299c67d92f41d0498b0ed5fd6e67a916b8b527");
			put("MTguanM=", "1b84ce48c086bfeb4671c259c0f1a5208d0d42da74a92caac5e6754aa7193ae9");
			put("MTkuanM=", "fd7786c85113dd1dd1a6eb3dfcdd58f8a0309ee5bbfe09349cb370eb5dc43b52");
			put("Mi5qcw==", "b5279e99c02838c61372b6b73e77af200f24c207caa33827d5635c176ab9c7ed");
			put("MjAuanM=", "b7af9a60cff3875c42528c23e3c94d21c4523a4801dce3cf043cadfe9d5c4a10");
			put("MjEuanM=", "84dac41a6c5f02ea44fde3e210d1b5386ac8d84d818879ab62f376f32cdc25c3");
			put("MjIuanM=", "a40ce22ac5100dda46264e3dd452422701bac97a906df6c7ae3c738e6814eb96");
			put("MjMuanM=", "7f305f0d2ee5476214f6bec1a3be7b65f2f6643387cbe4793822d68bfcd459c7");
			put("MjQuanM=", "7d0a836fb0d451c44beeae611e385df1793c7b16dd70310093637633bff38180");
			put("MjUuanM=", "cdd36220967c6a31a00b4960a45846e2b3aa8a20c70230109eca0feea7a85c0f");
			put("MjYuanM=", "dc48dfd869b98d4e78743b4d88af7455708b4a5a5cdf0bc4a9fcd0b68f8d714f");
			put("MjcuanM=", "66c6e9a65c9755a0b04a8d41f702392fe55778bd99c6c582429407513d4eda99");
			put("MjguanM=", "db4690ba9050d235e1e8214dd8de59ab8212bddfa93037ac8b1e82363affc30b");
			put("MjkuanM=", "21ab57951dd10bd71b3cb0ddaaa043d8341c40b37a2b00ec76a11b99e80449d3");
			put("My5qcw==", "c3d6016c75196bc61e2f39e2896332e6195e17ee56892a219c9068efcbe9ca1f");
			put("MzAuanM=", "3733302851ad96d8bad5ec29666e9293d74d6cdb4c73ab8264a9b1126736a61a");
			put("MzEuanM=", "8f667908f5855f7b273861fef728bafb1efd99f1c3693aac57dfe2803bd17e1e");
			put("MzIuanM=", "c2d9e7727b7e57fb900a1b033d85b7648ffe84fe5376f421e162b82673671eb6");
			put("MzMuanM=", "a429afd27251e8a68aeca668a684f695dc3031d2cd1bed2d11a110855a4057d2");
			put("MzQuanM=", "3a2e0ea3beefbdfd2430b72a55fe06240ef52029980c5ea7bfb243210d10b59d");
			put("MzUuanM=", "9553a198763f5917862db1fefc6d966222e94b7ef0bf05fbc7eb2347ef966544");
			put("MzYuanM=", "4f7aa3e37fbe6879414efe9ff8ce2d123276f0e012d00cd0bd431fc6f4a07c12");
			put("MzcuanM=", "8ef2ba218ffa04ad877f500369d868a43abdf9e5dafa2480c49a19a98c3aff21");
			put("MzguanM=", "4f4c70e660bec4512eba8b041c1909d1ea74659fe27eb972ac8d11aa887c07b3");
			put("MzkuanM=", "3e878a62bc33b80b5c056cf8a7dd2ed741138e725c99828cecd65e2f42e06b79");
			put("NC5qcw==", "c723a75e909e94873f6dfa9604ed295f86aae9842952387862954e8fa8a47b47");
			put("NDAuanM=", "6535bb0ca6deb37bc9c5015f28edab0cc8af89a27254a4c2f6c01920fba99d21");
			put("NDEuanM=", "609c20a339e284310a5ec9d5605cc48174d41ac2aaab1a57a8f252f908c0f2d1");
			put("NDIuanM=", "cfa73f206a683f1438fe65ffdf192ed20535f04d3682b3d715d034f700db8f6a");
			put("NDMuanM=", "694e2f07b214b7bc91d891f52043ce2434cbb4d5018f72dd9cf138805ebf3fe1");
			put("NDQuanM=", "496b1b9ebeaf8b71d1729d0814a89a2c5a5a0c583853956b7bf21e509d9825e8");
			put("NDUuanM=", "72102cb58362ebfeccf3a50e47517c83ac84ac1ad20f0fbc65dcaa7b9f59d97b");
			put("NDYuanM=", "44f64c259458c2dc45f9dd4600852d45334217c255a431be3d7fee06ecce94e4");
			put("NDcuanM=", "17161b880dcb40d507568dc0d538b10b7ade27893fcd145156a16db384515a77");
			put("NDguanM=", "456d9f4a7ac8b2c58546aa6b476fca806d547a168a529bd3f925c4f62534614f");
			put("NDkuanM=", "8652f811e6a3a4578f5686c76693e3b2a44816d5ca1ba91fb2ac8536946dc7ab");
			put("NS5qcw==", "01397bee68913b67377285053d83c6f53ec1c0bb011c8d4f95836381aa910705");
			put("NTAuanM=", "c6c977d33c53d2d337a43ead65970de091db6b573e95b0eee4c2a6b0377066bc");
			put("NTEuanM=", "3e2b1a9e2afcb036118a910aebe6bac0333ae3ec4923e3f8de8b452acff78bd1");
			put("NTIuanM=", "d10361d151150f3c77de28737c40a75740cb2bb0bbafd1c272cd2511f8a712ea");
			put("NTMuanM=", "2d1458483f6594d8e1836c7f4d53acea50952e40f31c5e5911846d1331a6d235");
			put("NTQuanM=", "a16c6ede2f151564df8cb43bfad7d1cc453aa45d93741bde267d0ff32619747b");
			put("NTUuanM=", "fc63aaf5efcffefa10ee944f4e55c4c517030bb110f38a5447b7f060ef737dfa");
			put("NTYuanM=", "2d69bc631475499439c00c7335c440d931f33f3b1f33cb9f6ea7ddb8d167a253");
			put("NTcuanM=", "fbdf0bfaa079f74c779fcede374663b818ff382f6b1e373ba81b35fa4b405735");
			put("NTguanM=", "160ab7f83b9e2b9b7796dc6fe3033161edf6ebf63ccee35e92d4e05d54d42cfc");
			put("NTkuanM=", "4cdfd49961275751234e40d635cdda9eeb5b21baeda0ba7f767bf86166b3f111");
			put("Ni5qcw==", "fa246e64d9662bb2a1cb76632ce591989071c7d538beacc8bc893d9344216135");
			put("NjAuanM=", "1b6cbfa5fc7ebc3dd27d626e624e62cf172f121cebf1eed18ce961200668b099");
			put("NjEuanM=", "40a9c6b54a8751aced38b552b2ab09e96491fb7599be1d0ec7519d1fd242a04f");
			put("NjIuanM=", "98cf5ea6a33632eb159ec46fb4e472b65914af948f625d8805ef6da9aadd6833");
			put("NjMuanM=", "e4dd563dc1b8caa801d2791a40fc7cb85ae6226c94f5a44a0c7b544e1f9a6327");
			put("NjQuanM=", "ca94dbe97fc679b4bbd7a9dd399b1881af9842fe2a9c17f15c70962a7d7d81b5");
			put("NjUuanM=", "ca3696114a5d96054c0510be4b667a3acbeb589870ae5a38b84ff7eac877d0ae");
			put("NjYuanM=", "10b75f30e76bcfe580f608cd9c91f8417d5a26444f06d7e751ca013846dfd48e");
			put("NjcuanM=", "7883da344a9fad7e164c6a2df86704cb5fdc75152efbbc758797fd80b6254817");
			put("NjguanM=", "3685a49fc20a737626b55f246c0a889af09e7aa8a9d0c661521b78101f0edc1b");
			put("NjkuanM=", "79d37fd36bd2482049bf90818dbd883e160dc9a7058b5d39174be4d64c78b62b");
			put("Ny5qcw==", "5e373dd6cb2f6e1f9e75442b486bc7bb808989063c0a9df5ed83970ad8bfe140");
			put("NzAuanM=", "74a8ac3d3aa994b37e234e6a464189e0e1df80be7ff3cb3ef7fddc4e403f051d");
			put("NzEuanM=", "f87726efcf98d0b93eb3dce7f572fd52182a10a2c29f7a23bec5aec9716ce1cf");
			put("NzIuanM=", "26b4fb6bd246a63b202bdc4d218bdcbd519304c7f0ac05eea6d7cad703399e1b");
			put("NzMuanM=", "7b72dfa46e264e04e5843085d13a7f940243af1c0fd469fcf453ae01985262e4");
			put("NzQuanM=", "05ae3792541fffb7d8cf5db87f7e9d760cb1253c0899339ff65796dcff4c4fea");
			put("NzUuanM=", "d0993e626a22873e7d959c0187eaf79e810ae1c7f8aecca481ea78e8fbf83e60");
			put("NzYuanM=", "5ad49c38abbef8d3984be39dfa3272a26167114bb3be65b0f25b7a5c5b0f38fd");
			put("NzcuanM=", "5551e4576b5b57f8ad5c967f24066cadb41ae74a6a9b77dd381f7405910db94e");
			put("NzguanM=", "90c029548b97e99137464c621cb1aebf8a7f5422d8e3e6e8b701b534265cc45d");
			put("NzkuanM=", "bbab9e308cecd8ebf7c05109cdc2aab159b492477b1689e542ebf42677073c53");
			put("OC5qcw==", "37be462e89cff44815438571467dd45b6c6d38bf12a2da4cb79511d5464eb9c8");
			put("ODAuanM=", "f8bb2b2c66cfbfec78aa2b6ad6fb0dea58cd3360e6414ab356972f1d408f32cb");
			put("ODEuanM=", "d9627122ef3e51ebece6a3d6ffa62f317341bfd90d8eeaac238114177a2149cd");
			put("ODIuanM=", "88e06c3c280cfbd137f403783302318d8e64b23866d5c03e7cc10ee66e3728b2");
			put("ODMuanM=", "820ecdfd67b37ba9a34ccdbc609341ab8828737518cbd56bf9d6e2ecced9fed8");
			put("ODQuanM=", "607f683b61aebe2e45000d2f988ad01b2e9cb877abdfcdc5675c5208c39e7380");
			put("ODUuanM=", "6fb08c95edd56ce4420237db3c96411b37867893739fb29240837cb2f4e75bd9");
			put("ODYuanM=", "66a8b53c2af1e1efde04060b367eff3730a73af57d186527c693c7b400253d07");
			put("ODcuanM=", "5d5839440aea148786fcaf6c79495441882d893659f9eae54832c1f395273d06");
			put("ODguanM=", "2b1c47f4a7d4c68c1e28d32fef1f708a69abc13553902f33b2bc3d7eee28358e");
			put("ODkuanM=", "bc87ce3472eb5709c2970d150441590117f5a4023eb9d9de1882e3993e04c7c8");
			put("OS5qcw==", "bc679a431bdcbef3d11f5216dd0cf02444d26dc400b02de57723d51160a6fb5b");
			put("OTAuanM=", "b9f015cfee0fdeca3890b38de9d44fc33a2bc50d4bca32275f149d7ac08c3fda");
			put("OTEuanM=", "cddff897fdab373a4df9882a0845d3721db27b0c86ede1b7d9b0046010706fd4");
			put("OTIuanM=", "e1b65d787abcbc6d49e64f094485891c91cf35fe4130e760a5285f03d106baea");
			put("OTMuanM=", "ee062748acb07f0b76d7a7bd615a0aaab268009caf8fceed2d2e6f4841eaeceb");
			put("YXJ0aWNsZS1kZXRhaWwtYXJ0aWNsZS1kZXRhaWwtbW9kdWxlLmpz", "bfadd39b6be2d06855ca45ff6b3a0148b2522b3d76cb855e0e864275a344f4dd");
			put("YXNzZXRzL2dpZi9iYWNrZ3JvdW5kX2xvYWRpbmdfcHJpbWFyeS5qc29u", "60b2cca9213fafc43d3d552c205e21c7342a6e2b27eabcda5da49ed99621c607");
			put("YXNzZXRzL2dpZi9sb2FkaW5nLmpzb24=", "2e9819bf26116ddf6ddf1ea66fbb032c365434b1f7c1fb1ccd6ab13d4d6841ec");
			put("YXNzZXRzL2dpZi9sb2FkaW5nX2RldGFpbC5qc29u", "5431b08307935efc5646446dd4517a3cee90f11272379e3bae2c2974d3f8323e");
			put("YXNzZXRzL2dpZi9sb2FkaW5nX2xpc3QuanNvbg==", "49e66b861b185b812ffb0e83b936f9bb2f300b22452a131f95788146949d8008");
			put("YXNzZXRzL2kxOG4vZW4vZW4uanNvbg==", "30bd835ad943d87cf394efdaf74c25227b9f0575952b889031e31168b3566582");
			put("YXNzZXRzL2kxOG4vaXQvaXQuanNvbg==", "4dcda2ee54a2a4b613031226f37f38d8ad91ac15de2321b22eb094163c3d8020");
			put("YXNzZXRzL2kxOG4vbWFpbi9sb2NhbGl6YWJsZS5qc29u", "8129f0610f91093f26cba29c0156ce3b9e5a66b09a47e753c6d6e438f3982aa2");
			put("YXNzZXRzL3NwbGFzaF92aWRlby5naWY=", "d6431b023bcdeb1e6950c75d4c339e7477a9c0f2311445169572bb288aca65da");
			put("YXNzZXRzL3NwbGFzaF92aWRlby5tcDQ=", "b3708b7e15897a43c0a727a96cc318b64ccd40bee592aae8ab649b6e2c05211c");
			put("Y29tbW9uLmpz", "ab2296dbe312ab752fc94e917c9bd28d130d1ec9de2376d5c41770a356e9d62e");
			put("Y29yZG92YS5qcw==", "ba15d20e662ff78fb188442d216290b5b2479c1b670598cfc766ca7bc38a941e");
			put("Y29yZG92YV9wbHVnaW5zLmpz", "0163d6650515fe670035214cf0de95f38357a94f4a2a0606bd62e3f3a417861f");
			put("ZGVmYXVsdH5hcnRpY2xlLWRldGFpbC1hcnRpY2xlLWRldGFpbC1tb2R1bGV+aG9tZS1hbGwtaG9tZS1hbGwtbW9kdWxlfmhvbWUtY2F0ZWdvcnktaG9tZS1jYXRlZ29yeS1tb35lOTcxOWFlOS5qcw==", "bd367e19c63f138cfb73b14a9c51f76642a44dacff492c388c0735dd870e55a6");
			put("ZGVmYXVsdH5hcnRpY2xlLWRldGFpbC1hcnRpY2xlLWRldGFpbC1tb2R1bGV+cGFnZXMtbWVudS1tZW51LW1vZHVsZS5qcw==", "af4dddfae6ee75a9a3297d23db4b59877638af0bdc4d0a8d149fd78f996c5770");
			put("aG9tZS1hbGwtaG9tZS1hbGwtbW9kdWxlLmpz", "7f43a51f8555c47d9ec3d7ebf9195e461c615531a35e5939a10b323d38847b05");
			put("aG9tZS1jYXRlZ29yeS1ob21lLWNhdGVnb3J5LW1vZHVsZS5qcw==", "9ccc8815125336bcc2e9c9ae0432c31dd8cf153ddf9edac2949f9cce5ed8b540");
			put("aG9tZS1wb2RjYXN0LWhvbWUtcG9kY2FzdC1tb2R1bGUuanM=", "c096d2e64d4b5a4773be1a31820dc9961ee070f9674e76109dfcef2cd2d1d19b");
			put("aG9tZS1zYXZlZC1jb250ZW50LWhvbWUtc2F2ZWQtY29udGVudC1tb2R1bGUuanM=", "184371a4f543e04b2a44732e777b8bf419090343cded6257fd82aa36eb2f9fe3");
			put("aG9tZS10YWctaG9tZS10YWctbW9kdWxlLmpz", "7d2baf8e406c2400fdec9d22b70aaef847de8b6071c865f465594b5b2d6c1260");
			put("aG9tZS10b3AtaG9tZS10b3AtbW9kdWxlLmpz", "beabc1f072103f9059d5f35570f06532f6316591f8f2eaddae3f824b8ceb5ce1");
			put("aG9tZS12aWRlby1ob21lLXZpZGVvLW1vZHVsZS5qcw==", "2a007bcd8dcc90f75665c45740b933a74558cebcbd102a2f952106804cf04f46");
			put("aW5kZXguaHRtbA==", "47a2da5c013d5439bff124e87135a255823998ffe1bc78873fb05b4ae49e4606");
			put("anMvTXVzaWNDb250cm9scy5qcw==", "4aded1554bd7afa2fd7fb8ab01ed320c8ca74136bf06ba351a0fbfcfdf5f6288");
			put("bWFpbi5qcw==", "c2e3d09a7fcbe6b45251f607883f1b25f12ac737bf9a6dbd93296f5ffae3b4e9");
			put("cGFnZXMtYXJ0aWNsZS1zZWFyY2gtYXJ0aWNsZS1zZWFyY2gtbW9kdWxlLmpz", "f43c4912d1ba75045f44cababd4c934364936f12cc8d5ffdbca442864c97668b");
			put("cGFnZXMtbG9naW4tbG9naW4tbW9kdWxlLmpz", "fc5611d51853b656dac60061f4a4f7edd8bb6794a6ff601b28b52311f0b4bc2c");
			put("cGFnZXMtbWVudS1tZW51LW1vZHVsZS5qcw==", "36e6aeffa37443a68490103f5258d50985607d773ed3c4d15b7a485bf02d709b");
			put("cGFnZXMtc3BsYXNoLXNwbGFzaC1tb2R1bGUuanM=", "20b7dcb267f17bde258f04c047d1757eb1304c1a2e1c34cc0bf356558917b6b1");
			put("cGx1Z2lucy9hZG9iZS1tb2JpbGUtc2VydmljZXMvc2Rrcy9Db3Jkb3ZhL0FEQk1vYmlsZS9TaGFyZWQvQURCX0hlbHBlci5qcw==", "262131516f0b61440383bc1da808dac1e15ba51b90944badb5eb3cd4f137b062");
			put("cGx1Z2lucy9jb20udGVsZXJpay5wbHVnaW5zLm5hdGl2ZXBhZ2V0cmFuc2l0aW9ucy93d3cvTmF0aXZlUGFnZVRyYW5zaXRpb25zLmpz", "08c2d5fb2066d4275320eec754c5083aeeb13404ad120090d801046199508ab2");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9hZHZhbmNlZC1odHRwLmpz", "b7c6b9a92182bda92a977c7420bff1f4994056215d6b5dc1aeae8ec25d8175a1");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9jb29raWUtaGFuZGxlci5qcw==", "45fe2769ea7d20860edca9a7be64c8e5a546192b211a62ebbb9c5d3884a69790");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9kZXBlbmRlbmN5LXZhbGlkYXRvci5qcw==", "d9e3d0fd29a30365b0dec5a5043594514cc957cfabb00e6ccdb9a5a761b19f03");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9lcnJvci1jb2Rlcy5qcw==", "88a8e4866165d667213e2ab06f20341af375e076a9e494fed0f07d4a98d6b617");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9nbG9iYWwtY29uZmlncy5qcw==", "6583ed1a65fb9e8d66c6303b310cbec1c7f53c6ed674767e3be4a93615ec942d");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9oZWxwZXJzLmpz", "1822c53d642d6ffb37080789f1a778dcd6889a705a3e1112b362910ecb18fd96");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9qcy11dGlsLmpz", "fa651eba6cb2dc3699881717cf6ca1d1fd14feb8fbe9effe58da275d83f24711");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9sb2NhbC1zdG9yYWdlLXN0b3JlLmpz", "097161612fa887d7877b7c6eda857a839fdd98e2b2af8c2f3f941c2b25371f46");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9sb2Rhc2guanM=", "ee598519ffcd420d52556a7d57a7d62ccf5248fb91184cb1344ea03dca871533");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9tZXNzYWdlcy5qcw==", "c72629e3f735d638afb4c0925b6b847fc0b439c1c4c64ec87aa13338ba82dca3");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9wb255ZmlsbHMuanM=", "13c5327173b757d02dda59d2cdcdab89c9c32555efb76f5b04ce4e5e913e0727");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy9wdWJsaWMtaW50ZXJmYWNlLmpz", "f1176eb3a1882ba1868bdaadb4eba4cbfaf1ddc2a8036aecf1bfd21da347f3a9");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy91bWQtdG91Z2gtY29va2llLmpz", "e0e46347b4ad4616cb3752547ace298995f1e96f3924d2010cc1a17b24636670");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hZHZhbmNlZC1odHRwL3d3dy91cmwtdXRpbC5qcw==", "3f038c96a955cd580865767549b3028c16cd84f52d20499b4b522e1c2e17f851");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hbmRyb2lkLXBlcm1pc3Npb25zL3d3dy9wZXJtaXNzaW9ucy5qcw==", "dbac8ae333ab3d284f3da12a2af15e838951e58f32a6e5206e3d627e6c0b5d63");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hbnRpdGFtcGVyaW5nL3d3dy9BbnRpVGFtcGVyaW5nLmpz", "601e62a8ab434e8884ecf2b2bb811da79a3f3ed72d3c4bb4bc5a9e3ef1ef9b9c");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hcHAtbGF1bmNoZXIvd3d3L0xhdW5jaGVyLmpz", "b4ed3f95b9924b8080fa1f33329cf4ed06abd74cd49b4241fda2002cb4bbd0dc");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1hcHAtdmVyc2lvbi93d3cvQXBwVmVyc2lvblBsdWdpbi5qcw==", "8542c42bfb175d803943e0c419dbb2199953da052d32145cc9b4a8a3d4d633ed");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1iYWRnZS93d3cvYmFkZ2UuanM=", "72a38a27b3f3e4ec15f4b9bc4a2718bcfdf4312df27c0cfeaac2854e7cbfb0f0");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1kZXZpY2Uvd3d3L2RldmljZS5qcw==", "97112d5b4294e902a43ece550abdd986c2c8037c00bb944cc59e16e22ceade01");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9EaXJlY3RvcnlFbnRyeS5qcw==", "400aa75da0a18878f797e9544c3b3ab1a1c1f03ec9d6e0d5d4dcbc2559f1ae31");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9EaXJlY3RvcnlSZWFkZXIuanM=", "b022a5f20347b0d8313f39c137dd82541101da02703351d26ceb63f7b6ab4825");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9FbnRyeS5qcw==", "1d3aab564baaa383a60fe65eb98515e5fdb9a1a5e716790230c52dd907926223");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9GaWxlLmpz", "bdb2c0a6e4f5e75e05ff66b77cc6c9a4cc4f45c1c6f8069ff9032e516fa224f4");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9GaWxlRW50cnkuanM=", "68607b648c6b6f925e95b9d6fcf5d6f7158b10ac2f6b7a1b19a20a489bcf5b83");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9GaWxlRXJyb3IuanM=", "4bb88d7f4ce5f75fd464d6f1cfcc5720daba4ad117f81401cb8fd7871d8e6b68");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9GaWxlUmVhZGVyLmpz", "52925fb2a0fb90e1beb6f7d7ad69b5e7c9a172a19f08c95ce06334666f4a1943");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9GaWxlU3lzdGVtLmpz", "50339eacc5231dbf415311c39a89c6ba7ad04fd4fc79e19d86b83eb8afe631b0");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9GaWxlVXBsb2FkT3B0aW9ucy5qcw==", "7417b4388dd495f42eb0d6a002539c6a299012f2bb994120b5096a40f2a54475");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9GaWxlVXBsb2FkUmVzdWx0Lmpz", "d86757c1c29c2dc0c68e7616e27ccaf72754bdb77001a5ec3f384d300dfb6ec4");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9GaWxlV3JpdGVyLmpz", "d88439bd576a7b624a36e9fcf13927975a3cde3b02439bfbc72e7fe4f92dfd5e");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9GbGFncy5qcw==", "35067f41222822b209a48c776467e95a278ad48872d842eb91950f2d327ab688");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9Mb2NhbEZpbGVTeXN0ZW0uanM=", "e8cca19a49b7fef7cac1b308745b29ff8c7f65b2e862ff45bf5db8d275bf8ebd");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9NZXRhZGF0YS5qcw==", "2c651b721a8bcc770230ae5e8849d9da2203f8da8c26f064075318f1fcdba91f");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9Qcm9ncmVzc0V2ZW50Lmpz", "bdfe91b092e5d075baa3c31e8002e8ca3d3d106138cb2d2d8708d3a7761c36aa");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9hbmRyb2lkL0ZpbGVTeXN0ZW0uanM=", "9012817d8572d004c94b879e6a48e0723ef7824e3c1cf2479633ec96e885ab04");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9icm93c2VyL2lzQ2hyb21lLmpz", "257fa492cca8da504ca3ff052268f88f07aea96785b5eab8d09236b1695e3d01");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9maWxlU3lzdGVtUGF0aHMuanM=", "ea1fe38dd6b50ee2661d3a6d81ffe5d20151236cc42c24f84eaff7d49f3ea2b2");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9maWxlU3lzdGVtcy1yb290cy5qcw==", "6f402e8522d4f718986b4c0fcb8dcd33d3999845d85a08f349820c8aba937d8f");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9maWxlU3lzdGVtcy5qcw==", "7eb977cfe5ba216dfb66d0cfe7fbe9eb766a5275ea0f045768e528f040e21e05");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9yZXF1ZXN0RmlsZVN5c3RlbS5qcw==", "bab928906951199f5d0add6ca323b1e3a309da268a0931f3edcf505253f16d4e");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlL3d3dy9yZXNvbHZlTG9jYWxGaWxlU3lzdGVtVVJJLmpz", "dabd7d9f3cf4bef45868395ec5ff990b4828df0e08ef8a0269f9dc4363687b75");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maWxlLW9wZW5lcjIvd3d3L3BsdWdpbnMuRmlsZU9wZW5lcjIuanM=", "7a27eee3195eeb55bd0866c4dfd3bb22868ffa986fd6a3e10596d83aa2393ab1");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maW5nZXJwcmludC1haW8vd3d3L0ZpbmdlcnByaW50Lmpz", "9e5de68517278893f8f7744f6c37fd4f09a8a4a140fcc9d004eba74758319d7e");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maXJlYmFzZS1hbmFseXRpY3Mvd3d3L0ZpcmViYXNlQW5hbHl0aWNzLmpz", "82a94f9dd0a032a0fa817e7a699369b0caa3a68af804cb28da3b56b452b4668b");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1maXJlYmFzZS1jcmFzaGx5dGljcy93d3cvY3Jhc2hseXRpY3MuanM=", "ff475f9e81120b30e66426acf6274e52b8101c37a4d7cd9b03a670870836702f");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1pbmFwcGJyb3dzZXIvd3d3L2luYXBwYnJvd3Nlci5qcw==", "5814a86327926aa169fbd29a6302810473400c3ce5c737f556f6abd4f0ddd4e4");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1pb25pYy1rZXlib2FyZC93d3cvYW5kcm9pZC9rZXlib2FyZC5qcw==", "1ba639a61ca50995221d8558ca020da56d160f9c02af9221ead1b3845082ee8d");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1pb25pYy13ZWJ2aWV3L3NyYy93d3cvdXRpbC5qcw==", "b4def67fb27bf723d6d05e31c6b1be0e5b99f3af875ee4e7aa37a54299bb7709");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1pcy1kZWJ1Zy93d3cvaXNEZWJ1Zy5qcw==", "dad09a4911effbf204fd7bdd0379341ca81419a4cd50f2b7386e8c3444d9dbf4");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1sb2NhbC1ub3RpZmljYXRpb24vd3d3L2xvY2FsLW5vdGlmaWNhdGlvbi1jb3JlLmpz", "bd61d0fd4dc089fa7bc7582a616d76f3b58deb071de48da08a5bd3347d763f0f");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1sb2NhbC1ub3RpZmljYXRpb24vd3d3L2xvY2FsLW5vdGlmaWNhdGlvbi11dGlsLmpz", "23b360b91cb8e60aeff0fbf0d49d63eedb1308b14eabd41347a2c3fdf1a59ff6");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1sb2NhbC1ub3RpZmljYXRpb24vd3d3L2xvY2FsLW5vdGlmaWNhdGlvbi5qcw==", "d9caaf883999a686ad15651d5baf6993e497c08baf7e7347fba4f9b2e291b1f8");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1tYXJrZXQvd3d3L21hcmtldC5qcw==", "6c578903591f552aedbdd757836ff790c00a30a0d71bc5c23c88a234953bfaf5");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1tZWRpYS93d3cvTWVkaWEuanM=", "8366d439f6a18d4004fd490e679658cf685185de853cd83d0db6eeff9e5eea2f");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1tZWRpYS93d3cvTWVkaWFFcnJvci5qcw==", "1776a83d5576db3c212190bf6ee182e71998b2caa6a09a57248b36788156fd53");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1tdXNpYy1jb250cm9scy93d3cvTXVzaWNDb250cm9scy5qcw==", "0946fabcb4979a3c5350acf7666af45184c7447ce691db5f01294b1991ee69c2");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1uZXR3b3JrLWluZm9ybWF0aW9uL3d3dy9Db25uZWN0aW9uLmpz", "c5c4d3d55435078de0a6ba60d1d06098394bda0ad532e05e4da943b20bacc6e1");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1uZXR3b3JrLWluZm9ybWF0aW9uL3d3dy9uZXR3b3JrLmpz", "99021cf95cf2e97f45b0230263a135f6f2e5d7ae5e6b8356410148a8480ee7ea");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1zY3JlZW4tb3JpZW50YXRpb24vd3d3L3NjcmVlbm9yaWVudGF0aW9uLmpz", "f9d142c9ff786065891be5ffc7010eeb8867cd4d025be877d4a9c61a2d15071e");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1zZWN1cmUtc3RvcmFnZS1lY2hvL3d3dy9zZWN1cmVzdG9yYWdlLmpz", "b87b6c32305cbc92d6828f5b572985275c4749e2f8f22305b66482f7ecd7ff50");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1zZWN1cml0eS1tb2JpbGUvd3d3L1NlY3VyaXR5TW9iaWxlLmpz", "8e6e1df9be37f5124aded00f340cdd571e8d283b5b89cbb554272c677bc0f49e");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1zcGxhc2hzY3JlZW4vd3d3L3NwbGFzaHNjcmVlbi5qcw==", "74f55b9939ec73d2500f393f4f20eaad9c75f63881c5d64d570a9c43a71f030d");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1zdGF0dXNiYXIvd3d3L3N0YXR1c2Jhci5qcw==", "ae61337057477e3596a2b5891160942c65c9c45862574fac7b09dc551c85a479");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi1zdHJlYW1pbmctbWVkaWEvd3d3L1N0cmVhbWluZ01lZGlhLmpz", "89b1520df58a811e7726fee87c7830f405217c94102c8033d42d1597245f748c");
			put("cGx1Z2lucy9jb3Jkb3ZhLXBsdWdpbi14LXNvY2lhbHNoYXJpbmcvd3d3L1NvY2lhbFNoYXJpbmcuanM=", "c7d2852909f5c540094ccf7ac37f0368d2ff345a54ca4589c7daf08db956b997");
			put("cGx1Z2lucy9lczYtcHJvbWlzZS1wbHVnaW4vd3d3L3Byb21pc2UuanM=", "f42216edfe4393bc842bce03f5ebe041ceabc93869b450c9b429c761e3af580a");
			put("cGx1Z2lucy9pb25pYy1wbHVnaW4tZGVlcGxpbmtzL3d3dy9kZWVwbGluay5qcw==", "de60939d24f7f56066f3f083a87b8c5f976497514a00523cd6339aaa48e869ed");
			put("cG9seWZpbGxzLmpz", "1e0daf97064604bf2d214d4dfba1c0c9023433ce4dd3f9a3776b5d3645736771");
			put("cnVudGltZS5qcw==", "681dc95fb3eab72e5944cc987e954a0029808405f40ef90805d97d4eac485760");
			put("c3R5bGVzLmpz", "58fb8c09dd60b0a671035087835721079f5513a5dfe64ba55b41a3ca7225e569");
			// To add an asset, put its path Base64-encoded relative to www/ and the lowercase hex
			// SHA-256 of its exact bytes here. Any later edit to a listed asset must be matched by
			// a new digest, or check fails on every run.
			put("dmVuZG9yLmpz", "eeb2d69723cc42fbfaf670803c8d36f0b1d8006aff162a046a77e8cfc813b79d");
		}});
	}

	/**
	 * Every listed asset must exist and match for this method to return; there is no partial
	 * result. It throws a plain Exception on the first mismatch it meets. It also passes on,
	 * unchanged, any IOException from opening or reading, any decoding error from Base64, any
	 * NoSuchAlgorithmException from getFileHash and any JSONException from building the result.
	 * The assetManager is used only to open streams and must not be null, or the first open call
	 * fails with a NullPointerException.
	 */
	public static JSONObject check(AssetManager assetManager) throws Exception {
		// Visits the entries in HashMap order. When several assets differ, which one the exception
		// names depends on that order, not on where the entry sits in the table.
		for (Map.Entry<String, String> entry : assetsHashes.entrySet()) {
			// The keys are decoded here on each call rather than once at load. Base64.DEFAULT
			// accepts the padded form the keys use, such as a trailing "==" when the encoded
			// length is not a multiple of three bytes, and throws IllegalArgumentException on
			// characters it cannot decode.
			byte[] filenameBytes = Base64.decode(entry.getKey(), Base64.DEFAULT);
			// The decoded bytes are read as UTF-8, so the path passed to AssetManager and shown in
			// the exception message is exactly the text that was encoded, including any non-ASCII
			// characters.
			String filename = new String(filenameBytes, StandardCharsets.UTF_8);

			// Declared outside the try so the comparison below can use it after the stream has
			// been closed.
			String currentHash;
			// Try-with-resources closes the asset stream whether hashing succeeds or throws, so no
			// stream stays open when check aborts. If the asset is missing, open throws, typically
			// a FileNotFoundException. That leaves check before any comparison, and a missing file
			// is reported as an I/O error rather than as tampering.
			try (InputStream fs = assetManager.open(ASSETS_BASE_PATH.concat(filename))) {
				// The hash covers the full byte content of the asset as the AssetManager returns
				// it, so even a single changed, added or removed byte changes this value.
				currentHash = getFileHash(fs);
			}

			// A null expected value counts as tampering, so the entry fails without comparing.
			// Otherwise this is an exact, case-sensitive string comparison. It works only because
			// getFileHash always emits lowercase, zero-padded hex, for example "0a" and never "a"
			// or "0A".
			if (entry.getValue() == null || !entry.getValue().equals(currentHash)) {
				// Names the decoded path, not the Base64 key, so the message shows which asset
				// differed. Throwing here skips every entry not yet visited, so a single failure
				// says nothing about the rest.
				throw new Exception("Content of " + filename + " has been tampered");
			}
		}

		// Reached only after every entry has been opened, hashed and matched, so building the
		// result is the success signal itself.
		JSONObject result = new JSONObject();
		// Reports the table size, which on this path equals the number of assets actually
		// verified, since any failure would have thrown before this point. Callers get only this
		// count, not the list of files.
		result.put("count", assetsHashes.size());
		// A fresh JSONObject is built per call, so callers may change it without affecting later
		// checks.
		return result;
	}

	/**
	 * Reads the stream to its end and returns the SHA-256 of all the bytes as lowercase hex, two
	 * characters per byte. It does not close the stream, because check's try-with-resources owns
	 * it. An empty stream still yields a 64-character digest, that of zero bytes.
	 * NoSuchAlgorithmException is possible only if the runtime lacks the configured algorithm.
	 */
	private static String getFileHash(InputStream inputStream) throws IOException, NoSuchAlgorithmException {
		// Collects the whole file in memory before hashing, so peak memory grows with the size of
		// the largest asset checked.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Read chunk of 0x4000 = 16384 bytes; it only sets how many bytes each read call may
		// return and has no effect on the resulting hash.
		byte[] buffer = new byte[0x4000];

		int bytesRead;
		// read may return fewer bytes than the buffer holds, and returns -1 only at end of stream.
		// For a 20000-byte asset the loop might see 16384, then 3616, then -1, though the split
		// may differ.
		while((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
			// Writes only bytesRead bytes, so leftover bytes from an earlier, longer read in the
			// tail of the buffer never reach the digest.
			bos.write(buffer, 0, bytesRead);
		}

		// A ByteArrayOutputStream holds its data in memory, so toByteArray already sees every
		// written byte; this flush leaves the result unchanged.
		bos.flush();
		// Copies out exactly the bytes written, in stream order, which is the input whose digest
		// must match the stored value.
		byte[] toDigest = bos.toByteArray();

		// A new MessageDigest is taken for each file, so no digest state carries over between
		// assets.
		MessageDigest messageDigest = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);
		// One-shot digest over the complete content; for SHA-256 the result is always 32 bytes.
		byte[] digest = messageDigest.digest(toDigest);
		// Builds the hex form one byte at a time; with 32 digest bytes the final string has 64
		// characters.
		StringBuffer hexString = new StringBuffer();
		for (int i = 0; i < digest.length; i++) {
			// Masking with 0xff turns the signed Java byte into 0..255 before the test, so a byte
			// of -1 counts as 255 and is not padded. Values below 16 get a leading "0": byte 0x0a
			// becomes 10, which is less than 16, and is written "0a". Without this,
			// Integer.toHexString would give "a", the string would shrink, and it would never
			// equal a stored digest.
			if ((0xff & digest[i]) < 0x10) {
				hexString.append("0");
			}
			// The same mask is needed here, or a negative byte such as -1 would print as
			// "ffffffff". Integer.toHexString writes lowercase letters, matching the stored
			// values; -1 masked gives 255 and is written "ff".
			hexString.append(Integer.toHexString(0xFF & digest[i]));
		}
		// Returns the 64-character lowercase hex string that check compares with the table value
		// using equals.
		return new String(hexString);
	}
}

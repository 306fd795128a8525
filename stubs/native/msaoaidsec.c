/* Stand-in for the MSA OAID SDK's native library (libmsaoaidsec.so), which is not served.
 * InitUtil loads it by name; the app's OaidHelper hands on to the Android ID instead of the SDK,
 * so the library only has to load. */

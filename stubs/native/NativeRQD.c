/* Stand-in for the MSDK crash reporter's native library (NativeRQD), which can't be had here: it
 * only has to load, so WeGameSdkImpl's static block can run. */

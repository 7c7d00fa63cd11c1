/* Stand-in for the FMOD engine libraries libfmod.so and libfmodL.so (FMOD is a licensed native sound engine for
 * Android devices; not served, and its ARM builds cannot load in this host). VoicerUtils loads both by name before
 * libstonevoicer; nothing calls into them directly, so each only has to be a loadable library of this machine.
 * Built twice, as libfmod.so and libfmodL.so (see stubs/README.md). */
int fmod_stub_version(void) { return 0; }

#!/bin/bash
# Builds the stand-in native libraries of stubs/native for this machine into target/native.
set -e
cd "$(dirname "$0")/.."
JH=${1:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}}
mkdir -p target/native
gcc -shared -fPIC -O2 -o target/native/libfmod.so stubs/native/fmod_stub.c
gcc -shared -fPIC -O2 -o target/native/libfmodL.so stubs/native/fmod_stub.c
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o target/native/libstonevoicer.so stubs/native/stonevoicer.c

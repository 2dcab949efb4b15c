#!/usr/bin/env bash
# The probe: compiles all of src/main/java (but the first commit's R files), ignoring
# build/build.list, and writes the compiler's errors by file to target/probe-errors.txt
# (`path:line:col message`, one a line, sorted). Kotlin stops the build at its errors, so javac's
# errors show only for the Java files once Kotlin compiles.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
mvn -B -Dbuild.list=ALL compile "$@" > target/probe.log 2>&1
sed -nE 's#^\[ERROR\] (file://)?/?.*/target/src-main/([^: ]+):\[?([0-9]+)[,:]([0-9]+)\]? (.*)#\2:\3:\4 \5#p' target/probe.log \
  | sort -u -t: -k1,1 -k2,2n > target/probe-errors.txt
echo "probe: $(wc -l < target/probe-errors.txt) errors in $(cut -d: -f1 target/probe-errors.txt | sort -u | wc -l) files (target/probe-errors.txt)"

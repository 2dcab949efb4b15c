#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): unpacks the AARs, links the resources with Debian's aapt,
# writes R for the app and each library, makes the source tree from build/build.list and builds
# the native stand-in. Each step is skipped when its output is newer than its inputs.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$here")
list=${1:-$here/build.list}
t=$root/target
mkdir -p "$t/classes" "$t/test-classes" "$t/aar" "$t/generated-sources/r" "$t/native"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes),
#    res/ and R.txt kept under target/aar/<name>.
unpack() { # aar, classes dir
  local aar=$1 out=$2 name
  name=$(basename "$aar" .aar)
  local d=$t/aar/$name
  [ -f "$d/.done" ] && return 0
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d/x"
  for j in "$d/x/classes.jar" "$d"/x/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$out" 2>/dev/null || true; fi
  done
  if [ -d "$d/x/res" ] && [ -n "$(ls -A "$d/x/res")" ]; then mv "$d/x/res" "$d/res"; fi
  if [ -f "$d/x/R.txt" ]; then mv "$d/x/R.txt" "$d/R.txt"; fi
  if [ -f "$d/x/AndroidManifest.xml" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/x/AndroidManifest.xml" | head -1 > "$d/package"
  fi
  rm -rf "$d/x"
  touch "$d/.done"
}
# An AAR built on the old support library (android.support's appcompat, annotation or design; the
# AndroidX libraries keep some android.support.v4 names of their own) is first translated to AndroidX by
# Jetifier, as Android's build does (build/Jetify.java; its class path is the second argument).
jetify() { # aar -> the AAR to unpack
  local aar=$1 out=$t/jetified/$(basename "$1")
  if [ -z "$jetifier_cp" ] || ! unzip -p "$aar" classes.jar > "$t/jetify-classes.jar" 2>/dev/null \
     || ! unzip -p "$t/jetify-classes.jar" 2>/dev/null | grep -a 'android/support/\(v7\|annotation\|design\)/' > /dev/null; then echo "$aar"; return; fi
  mkdir -p "$t/jetified"
  [ "$out" -nt "$aar" ] || java -cp "$jetifier_cp" "$here/Jetify.java" "$aar" "$out" >&2
  echo "$out"
}
jetifier_cp=${2:-}
for a in "$t"/deps/*.aar; do [ -f "$a" ] && [ ! -f "$t/aar/$(basename "$a" .aar)/.done" ] && unpack "$(jetify "$a")" "$t/classes"; done
for a in "$t"/test-deps/*.aar; do [ -f "$a" ] && unpack "$a" "$t/test-classes"; done

# 2. Resources: the libraries' res made readable for aapt v1, the framework stand-in package,
#    then one aapt run for the app, and R classes for every package.
python3 "$here/res.py" "$root" "$t" "$FRAMEWORK"

# 3. The sources in the build: every path named in build.list (a folder or a file under
#    src/main/java), or all of src/main/java but the first commit's R files for the probe.
forest=$t/src-main
rm -rf "$forest"; mkdir -p "$forest"
src=$root/src/main/java
# The first commit's R classes stand twice beside the generated R: never in the build.
first_r='^\./(com/cylazo|com/jalvemex/library|com/cylazo/qr_scanner|com/cylazo/learning/hanzi)/R(\$[a-z]+)?(\.2)?\.java$'
if [ "$(basename "$list")" = ALL ]; then
  # The probe: all of it but the files left out of the build on purpose (build/out.list, README).
  (cd "$src" && find . -type f \( -name '*.kt' -o -name '*.java' \)) \
    | grep -vxFf <(sed 's/#.*//; s/[[:space:]]*$//; /^$/d; s#^#./#' "$here/out.list") > "$t/files.txt" || true
else
  : > "$t/files.txt"
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}; line=$(echo "$line" | xargs)
    [ -z "$line" ] && continue
    if [ -d "$src/$line" ]; then
      (cd "$src" && find "./$line" -maxdepth 1 -type f \( -name '*.kt' -o -name '*.java' \)) >> "$t/files.txt"
    elif [ -f "$src/$line" ]; then
      echo "./$line" >> "$t/files.txt"
    else
      echo "build.list: no such path: $line" >&2; exit 1
    fi
  done < "$list"
fi
grep -Ev "$first_r" "$t/files.txt" | sed "s#^\./\./#./#" | sort -u > "$t/files.tmp" || true
mv "$t/files.tmp" "$t/files.txt"
while IFS= read -r f; do
  mkdir -p "$forest/$(dirname "$f")"
  ln -s "$src/${f#./}" "$forest/$f"
done < "$t/files.txt"
echo "prepare: $(wc -l < "$t/files.txt") source files from $(basename "$list")"

# 4. The native stand-ins (stubs/native): libCylaZo.so and libpag.so for this machine.
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for n in CylaZo:cylazo pag:pag; do
  so=$t/native/lib${n%%:*}.so; c=$root/stubs/native/${n##*:}.c
  if [ ! -f "$so" ] || [ "$c" -nt "$so" ]; then
    gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$so" "$c"
  fi
done

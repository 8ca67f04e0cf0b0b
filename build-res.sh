#!/usr/bin/env bash
# build-res.sh - the Android part of the Maven build (no Android Gradle Plugin, no SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# written the AAR lists target/aar/main.path and target/aar/all.path.
#
#  1. explodes every AAR once into target/aar/exploded/<name>/
#  2. main AARs: classes.jar + libs/*.jar -> target/classes (so javac, kotlinc and surefire see them),
#     res/ -> aapt -S, package (from its AndroidManifest.xml) -> aapt --extra-packages,
#     assets/ -> merged assets
#     test-only AARs (androidx.test:monitor, espresso-idling-resource): classes -> target/test-classes
#  3. aapt v1 (Debian) links app res + library res against framework-res.apk (API 29):
#     R.java for the app package and every library package -> target/generated-sources/r
#     compiled resources + binary manifest + assets       -> target/<apk name>.ap_
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
#
# usage: build-res.sh <basedir> <app package> [ap_ file name]
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
APP_PKG=$2
APK_NAME=${3:-resources.ap_}
T="$BASEDIR/target"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"

command -v "$AAPT" >/dev/null 2>&1 || { echo "build-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "build-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "build-res.sh: $MANIFEST missing" >&2; exit 1; }

EXPLODED="$T/aar/exploded"
GEN="$T/generated-sources/r"
ASSETS="$T/aar/merged-assets"
CFG_DIR="$T/generated-test-resources/robolectric/com/android/tools"
CFG="$CFG_DIR/test_config.properties"

# up-to-date check: same AARs, same app manifest/res/assets, same script -> nothing to do
# (R.java then keeps its timestamps and javac can skip too)
fingerprint() {
  {
    echo "$APP_PKG $APK_NAME $FRAMEWORK_RES"; "$AAPT" version 2>&1 || true
    md5sum "$0" | cut -d' ' -f1
    for f in "$T/aar/main.path" "$T/aar/all.path"; do [ -f "$f" ] && cat "$f"; echo; done
    for a in $(cat "$T/aar/all.path" 2>/dev/null | tr ':' ' '); do stat -c '%n %Y %s' "$a"; done
    { find "$MANIFEST" "$APP_RES" "$APP_ASSETS" -type f -printf '%p %T@ %s\n' 2>/dev/null || true; } | sort
    true
  } | md5sum | cut -d' ' -f1
}
FP=$(fingerprint)
if [ "${FORCE_RES:-}" != 1 ] && [ -f "$T/aar/inputs.md5" ] && [ "$(cat "$T/aar/inputs.md5")" = "$FP" ] \
   && [ -f "$T/$APK_NAME" ] && [ -f "$CFG" ] && [ -d "$GEN" ] \
   && [ -f "$T/classes/.aar-unpacked" ] && [ -f "$T/test-classes/.aar-unpacked" ]; then
  echo "build-res.sh: up to date ($T/$APK_NAME)"
  exit 0
fi
rm -f "$T/aar/inputs.md5"

# the AAR set changed (or first run): start from empty class dirs so that classes of a
# removed/replaced AAR version do not linger; kotlinc and javac then rebuild everything
DEPS_NOW=$(cat "$T/aar/main.path" "$T/aar/all.path" 2>/dev/null || true)
if [ ! -f "$T/aar/last-deps" ] || [ "$(cat "$T/aar/last-deps")" != "$DEPS_NOW" ]; then
  rm -rf "$T/classes" "$T/test-classes" "$T/maven-status"
fi

mkdir -p "$EXPLODED" "$T/classes" "$T/test-classes" "$CFG_DIR"
rm -rf "$GEN" "$ASSETS"; mkdir -p "$GEN" "$ASSETS"

# AAR paths as written by dependency:build-classpath (resolution order: direct deps first)
aar_list() { [ -f "$1" ] && tr ':' '\n' < "$1" | sed '/^[[:space:]]*$/d' || true; }

# AARs are built for aapt2; rewrite the few aapt2-only forms aapt v1 rejects:
#   <id name="x"/>  (values)  ->  <item type="id" name="x"/>
aapt2_to_aapt1() {
  local res=$1 f
  [ -d "$res" ] || return 0
  for f in "$res"/values*/*.xml; do
    [ -f "$f" ] || continue
    if grep -q '<id[[:space:]]' "$f"; then
      sed -i -E 's#<id([[:space:]])#<item type="id"\1#g; s#</id>#</item>#g' "$f"
    fi
  done
}

# explode one AAR (only when new or changed); prints its directory
explode() {
  local aar=$1 dir
  dir="$EXPLODED/$(basename "$aar" .aar)-$(printf '%s' "$aar" | md5sum | cut -c1-8)"
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    aapt2_to_aapt1 "$dir/res"
    touch "$dir/.stamp"
  fi
  printf '%s\n' "$dir"
}

# unpack an AAR's classes.jar and libs/*.jar into a class output directory
unpack_classes() {
  local dir=$1 out=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # resource-only AARs ship an empty classes.jar (count entries; no grep -q: SIGPIPE + pipefail)
    [ "$(unzip -Z1 "$jar" 2>/dev/null | wc -l)" -gt 0 ] || continue
    unzip -q -o "$jar" -d "$out"
  done
  # keep META-INF/*.kotlin_module and META-INF/services; drop what would clash or mislead
  rm -f "$out"/META-INF/MANIFEST.MF "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA "$out"/module-info.class
}

# com.zalbemex.ethosperformance: three first-commit files import its R
RES_ARGS=(); EXTRA=(com.zalbemex.ethosperformance); LIB_ASSETS=()
mapfile -t MAIN_AARS < <(aar_list "$T/aar/main.path")
mapfile -t ALL_AARS  < <(aar_list "$T/aar/all.path")

for aar in "${MAIN_AARS[@]}"; do
  dir=$(explode "$aar")
  unpack_classes "$dir" "$T/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
    case " ${EXTRA[*]-} " in *" $pkg "*) ;; *) EXTRA+=("$pkg");; esac
  fi
  [ -d "$dir/assets" ] && LIB_ASSETS+=("$dir/assets")
done

# test-only AARs (in all.path, not in main.path): classes only, onto the test class path
for aar in "${ALL_AARS[@]}"; do
  case $'\n'"$(printf '%s\n' "${MAIN_AARS[@]-}")"$'\n' in *$'\n'"$aar"$'\n'*) continue;; esac
  dir=$(explode "$aar")
  unpack_classes "$dir" "$T/test-classes"
done

# assets: libraries first, the app's own last so that it wins
for a in "${LIB_ASSETS[@]-}"; do [ -n "$a" ] && cp -R "$a/." "$ASSETS/"; done
[ -d "$APP_ASSETS" ] && cp -R "$APP_ASSETS/." "$ASSETS/"

EXTRA_ARG=()
if [ ${#EXTRA[@]} -gt 0 ]; then EXTRA_ARG=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}")"); fi

APP_RES_ARG=()
[ -d "$APP_RES" ] && APP_RES_ARG=(-S "$APP_RES")

# -S order = precedence: the app first, then libraries in Maven resolution order
AAPT_CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST"
  -I "$FRAMEWORK_RES"
  "${APP_RES_ARG[@]}" "${RES_ARGS[@]}"
  -A "$ASSETS"
  -J "$GEN"
  --output-text-symbols "$T/aar"
  "${EXTRA_ARG[@]}"
  -F "$T/$APK_NAME")
printf '%q ' "${AAPT_CMD[@]}" > "$T/aar/aapt-command.txt"; echo >> "$T/aar/aapt-command.txt"
"${AAPT_CMD[@]}" || { echo "build-res.sh: aapt failed; the command is in $T/aar/aapt-command.txt" >&2; exit 1; }

touch "$T/classes/.aar-unpacked" "$T/test-classes/.aar-unpacked"

cat > "$CFG" <<EOF
# written by build-res.sh - read by Robolectric's DefaultManifestFactory (binary resources)
android_merged_manifest=$MANIFEST
android_resource_apk=$T/$APK_NAME
android_custom_package=$APP_PKG
EOF
printf '%s' "$DEPS_NOW" > "$T/aar/last-deps"
echo "$FP" > "$T/aar/inputs.md5"
echo "build-res.sh: ${#MAIN_AARS[@]} main AARs ($(( ${#RES_ARGS[@]} / 2 )) with res), $(( ${#ALL_AARS[@]} - ${#MAIN_AARS[@]} )) test-only AARs, ${#EXTRA[@]} extra R packages -> $T/$APK_NAME"

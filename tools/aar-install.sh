#!/bin/bash
# Run by the root pom (phase initialize) after Maven has downloaded everything in android-deps.lock.
# For each AAR: unpack it to OUT/{main|test}/<group>_<artifact>/ and publish classes.jar (and any
# libs/*.jar) to the local repository as plain jars aar.<group>:<artifact>[-<lib>]:<version>.
# Then write the bundle POMs proto.android:android-main:1 and proto.android:android-test:1
# which list every Android library jar (AAR classes and plain jars) with no transitive deps.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
REPO=${1:?usage: aar-install.sh LOCAL_REPO [OUT_DIR]}
OUT=${2:-$ROOT/target/aar}
LOCK=$ROOT/android-deps.lock
BUNDLE_GROUP=chasetest.android
BUNDLE_VERSION=1

pom() { # groupId artifactId version [dependencies-xml]
  printf '<?xml version="1.0" encoding="UTF-8"?>\n<project xmlns="http://maven.apache.org/POM/4.0.0">\n  <modelVersion>4.0.0</modelVersion>\n  <groupId>%s</groupId>\n  <artifactId>%s</artifactId>\n  <version>%s</version>\n  <packaging>%s</packaging>\n%s</project>\n' "$1" "$2" "$3" "${5:-jar}" "${4:-}"
}
publish_jar() { # file groupId artifactId version
  local dir=$REPO/${2//.//}/$3/$4
  mkdir -p "$dir"
  cmp -s "$1" "$dir/$3-$4.jar" || { cp "$1" "$dir/$3-$4.jar.$$" && mv "$dir/$3-$4.jar.$$" "$dir/$3-$4.jar"; }
  put "$dir/$3-$4.pom" "$(pom "$2" "$3" "$4")"
}
put() { # file content: written only when it changes, and atomically (builds of other checkouts read it)
  printf '%s\n' "$2" > "$1.$$"
  if cmp -s "$1.$$" "$1"; then rm "$1.$$"; else mv "$1.$$" "$1"; fi
}
dep() { # groupId artifactId version
  printf '    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n' "$1" "$2" "$3"
}

main_deps=""; test_deps=""; n=0
while IFS=: read -r g a v t s; do
  [[ -z "$g" || "$g" == \#* ]] && continue
  if [ "$s" = compile ]; then sdir=main; else sdir=test; fi
  if [ "$t" = aar ]; then
    src=$REPO/${g//.//}/$a/$v/$a-$v.aar
    [ -f "$src" ] || { echo "aar-install: missing $src (run the build through the root pom)" >&2; exit 1; }
    d=$OUT/$sdir/${g}_$a
    if [ ! -f "$d/.unpacked-$v" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && jar xf "$src")
      touch "$d/.unpacked-$v"
    fi
    publish_jar "$d/classes.jar" "aar.$g" "$a" "$v"
    deps=$(dep "aar.$g" "$a" "$v")
    for lib in "$d"/libs/*.jar; do
      [ -f "$lib" ] || continue
      la="$a-$(basename "$lib" .jar)"
      publish_jar "$lib" "aar.$g" "$la" "$v"
      deps+=$'\n'$(dep "aar.$g" "$la" "$v")
    done
    n=$((n+1))
  else
    deps=$(dep "$g" "$a" "$v")
  fi
  if [ $sdir = main ]; then main_deps+="$deps"$'\n'; else test_deps+="$deps"$'\n'; fi
done < "$LOCK"

for b in main test; do
  if [ $b = main ]; then body=$main_deps; else body=$test_deps; fi
  dir=$REPO/${BUNDLE_GROUP//.//}/android-$b/$BUNDLE_VERSION
  mkdir -p "$dir"
  put "$dir/android-$b-$BUNDLE_VERSION.pom" "$(pom "$BUNDLE_GROUP" "android-$b" "$BUNDLE_VERSION" "  <dependencies>
$body  </dependencies>
" pom)"
done
echo "aar-install: $n AARs unpacked to $OUT and published as aar.* jars; bundles $BUNDLE_GROUP:android-main/android-test:$BUNDLE_VERSION written"

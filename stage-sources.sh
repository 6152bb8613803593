#!/usr/bin/env bash
# Staged compilation (run by exec-maven-plugin in generate-sources, before build-android-res.sh).
# Copies src/main/java and src/main/kotlin, minus the files listed in pending.txt, into
# target/staged-src, which is the POM's <sourceDirectory>: kotlinc and javac compile only that.
# pending.txt: one path per line relative to the project (a file, or a directory for a whole
# package), '#' comments and blank lines allowed. A listed path that does not exist is an error
# (keeps the list honest when files move).
# Also removes target/classes and target/test-classes, so that classes of sources that were
# deleted or newly listed as pending never linger (kotlinc and javac recompile everything anyway;
# build-android-res.sh re-extracts the AAR classes right after).
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}"
PENDING=${PENDING:-$BASEDIR/pending.txt}
STAGE=$TARGET/staged-src
ROOTS=(src/main/java stubs/android)

rm -rf "$STAGE" "$TARGET/classes" "$TARGET/test-classes"
mkdir -p "$STAGE"

for root in "${ROOTS[@]}"; do
  [ -d "$BASEDIR/$root" ] || continue
  dup=$(cd "$BASEDIR/$root" && find . -type f | while IFS= read -r f; do [ -e "$STAGE/$f" ] && echo "${f#./}"; done || true)
  if [ -n "$dup" ]; then echo "stage-sources: in more than one of ${ROOTS[*]}: $dup" >&2; exit 1; fi
  cp -R "$BASEDIR/$root/." "$STAGE/"
done

left_out=0
if [ -f "$PENDING" ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}; line=${line//$'\r'/}
    line=$(sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' -e 's#/*$##' <<<"$line")
    [ -z "$line" ] && continue
    rel=
    for root in "${ROOTS[@]}"; do
      case "$line" in "$root"/*) rel=${line#"$root"/} ;; esac
    done
    if [ -z "$rel" ]; then echo "stage-sources: $PENDING: '$line' is not under ${ROOTS[*]}" >&2; exit 1; fi
    if [ ! -e "$BASEDIR/$line" ]; then echo "stage-sources: $PENDING: '$line' does not exist" >&2; exit 1; fi
    rm -rf "${STAGE:?}/$rel"
    left_out=$((left_out + 1))
  done < "$PENDING"
fi
echo "staged sources: $(find "$STAGE" -name '*.kt' | wc -l) Kotlin, $(find "$STAGE" -name '*.java' | wc -l) Java; $left_out pending.txt entries left out"

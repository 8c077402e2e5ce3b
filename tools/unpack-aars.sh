#!/usr/bin/env bash
# Unpacks each AAR of the build once into TARGET/aars/{main,test}/<group>/<artifact>/<version>/
# (classes.jar, libs/, res/, assets/, AndroidManifest.xml, R.txt). Maven cannot unpack the aar type.
set -euo pipefail
target=$1
for kind in main test; do
  list="$target/aars/$kind-order.txt"
  [ -f "$list" ] || continue
  tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    if [ "$kind" = test ] && tr ':' '\n' < "$target/aars/main-order.txt" | grep -qxF "$aar"; then continue; fi
    v=$(basename "$(dirname "$aar")"); a=$(basename "$(dirname "$(dirname "$aar")")")
    g=$(dirname "$(dirname "$(dirname "$aar")")"); g=${g#*repository/}
    dir="$target/aars/$kind/$g/$a/$v"
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  done
done
# Two AARs that ship the same META-INF/*.kotlin_module would overwrite each other's in target/classes,
# and kotlinc would lose one's top-level functions: the later jar's copy is renamed.
python3 - "$target/aars" <<'PY'
import os, sys, zipfile
seen = {}
for kind in ("main", "test"):
    top = os.path.join(sys.argv[1], kind)
    for root, _, files in sorted(os.walk(top)):
        if "classes.jar" not in files:
            continue
        jar = os.path.join(root, "classes.jar")
        with zipfile.ZipFile(jar) as z:
            names = [n for n in z.namelist() if n.startswith("META-INF/") and n.endswith(".kotlin_module")]
        clash = [n for n in names if n in seen and seen[n] != jar]
        for n in names:
            seen.setdefault(n, jar)
        if not clash:
            continue
        tmp = jar + ".tmp"
        tag = os.path.basename(os.path.dirname(os.path.dirname(root)))
        with zipfile.ZipFile(jar) as zin, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as zout:
            for item in zin.infolist():
                name = item.filename
                if name in clash:
                    name = name[:-len(".kotlin_module")] + "-" + tag + ".kotlin_module"
                zout.writestr(name, zin.read(item.filename))
        os.replace(tmp, jar)
PY

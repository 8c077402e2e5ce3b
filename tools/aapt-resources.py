#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt (v1) against framework-res.apk (API 29).

Usage: aapt-resources.py BASEDIR TARGET ANDROID_ALL_JAR
- copies each main AAR's res/ (Maven declaration order) and fixes what aapt v1 can't read;
- runs aapt: R.java of li.yapp.sdk, target/resources.ap_, target/R.txt;
- writes the R class of every library package from its R.txt with the final ids;
- writes Robolectric's test_config.properties.
Skipped when nothing changed (stamp file).
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys

base, target, android_all = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "li.yapp.sdk"
res_dir = os.path.join(base, "src/main/res")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
assets = os.path.join(base, "src/main/assets")
gen = os.path.join(target, "generated-sources/aapt")
work = os.path.join(target, "aapt-work")


def aar_dirs():
    order = os.path.join(target, "aars/main-order.txt")
    out = []
    if os.path.exists(order):
        for aar in open(order).read().strip().split(":"):
            if not aar:
                continue
            d = os.path.dirname(aar)
            v, a = os.path.basename(d), os.path.basename(os.path.dirname(d))
            g = os.path.dirname(os.path.dirname(d)).split("repository/", 1)[-1]
            out.append(os.path.join(target, "aars/main", g, a, v))
    return out


def stamp():
    h = hashlib.sha1()
    for top in (res_dir, assets, manifest, os.path.abspath(__file__)):
        if os.path.isfile(top):
            h.update(open(top, "rb").read())
        for root, _, files in sorted(os.walk(top)) if os.path.isdir(top) else []:
            for f in sorted(files):
                p = os.path.join(root, f)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    h.update("\n".join(aar_dirs()).encode())
    return h.hexdigest()


stamp_file = os.path.join(target, "aapt.stamp")
now = stamp()
if os.path.exists(stamp_file) and open(stamp_file).read() == now and os.path.isdir(gen):
    sys.exit(0)

# public framework attributes of API 29: a library's use of any other android: attribute is dropped
dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
public = set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+): flags=0x40000000", dump))

macros = {}
lib_res = []
shutil.rmtree(work, ignore_errors=True)
for n, d in enumerate(aar_dirs()):
    src = os.path.join(d, "res")
    if not os.path.isdir(src):
        continue
    dst = os.path.join(work, "res", "%03d" % n)
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) > 29:
            continue
        shutil.copytree(os.path.join(src, folder), os.path.join(dst, folder))
    if not os.path.isdir(dst):  # res/ empty, or only folders above API 29
        continue
    lib_res.append(dst)
    for root, _, files in os.walk(dst):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f)).read()):
                    macros[m.group(1)] = m.group(2).strip()


def drop_private_android_attrs(text):
    def keep(name):
        return name in public
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if keep(m.group(1)) else "", text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if keep(m.group(1)) else "", text)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if keep(m.group(1)) else "", text)
    return text


for top in lib_res:
    for root, _, files in os.walk(top):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            t = open(p, encoding="utf-8").read()
            o = t
            t = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", t)
            t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            t = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', t)
            t = re.sub(r"<id name=\"([^\"]+)\">[^<]*</id>", r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:\w+")', r"<attr \1", t)
            t = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", t)
            t = re.sub(r'="@id/', '="@+id/', t)
            t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            t = drop_private_android_attrs(t)
            if t != o:
                open(p, "w", encoding="utf-8").write(t)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-I", FRAMEWORK, "--min-sdk-version", "24", "--target-sdk-version", "34",
       "--custom-package", PACKAGE, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
       "--output-text-symbols", target]
if os.path.isdir(res_dir):
    cmd += ["-S", res_dir]
for r in lib_res:
    cmd += ["-S", r]
if os.path.isdir(assets):
    cmd += ["-A", assets]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

# final ids
ids = {}
for line in open(os.path.join(target, "R.txt")):
    w = line.split(None, 3)
    if len(w) == 4 and w[0] == "int" and w[1] != "styleable":
        ids[(w[1], w[2])] = w[3].strip()
jp = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$attr"], capture_output=True, text=True).stdout
fw_attr = {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", jp)}

done = {PACKAGE}
for d in aar_dirs():
    rtxt, man = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
    if not (os.path.exists(rtxt) and os.path.exists(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    if pkg in done:
        continue
    done.add(pkg)
    types, styleables = {}, {}
    for line in open(rtxt):
        w = line.split(None, 3)
        if len(w) < 4:
            continue
        if w[1] == "styleable":
            if w[0] == "int[]":
                styleables.setdefault(w[2], [])
            else:
                continue
        else:
            types.setdefault(w[1], []).append(w[2])
    for line in open(rtxt):
        w = line.split(None, 3)
        if len(w) == 4 and w[0] == "int" and w[1] == "styleable":
            parent = max((s for s in styleables if w[2].startswith(s + "_")), key=len, default=None)
            if parent:
                styleables[parent].append(w[2][len(parent) + 1:])
    out = ["package %s;" % pkg, "", "public final class R {"]
    for t in sorted(types):
        out.append("  public static final class %s {" % t)
        for n in types[t]:
            out.append("    public static int %s = %s;" % (n, ids.get((t, n), "0")))
        out.append("  }")
    out.append("  public static final class styleable {")
    for s, children in sorted(styleables.items()):
        vals = []
        for c in children:
            if c.startswith("android_") and c[8:] in fw_attr:
                vals.append((fw_attr[c[8:]], c))
            else:
                vals.append((int(ids.get(("attr", c), "0"), 16), c))
        vals.sort()
        out.append("    public static int[] %s = { %s };" % (s, ", ".join("0x%08x" % (v & 0xffffffff) for v, _ in vals)))
        for i, (_, c) in enumerate(vals):
            out.append("    public static int %s_%s = %d;" % (s, c, i))
    out.append("  }")
    out.append("}")
    pdir = os.path.join(gen, *pkg.split("."))
    os.makedirs(pdir, exist_ok=True)
    open(os.path.join(pdir, "R.java"), "w").write("\n".join(out) + "\n")

cfg = os.path.join(target, "generated-test-resources/aapt/com/android/tools")
os.makedirs(cfg, exist_ok=True)
open(os.path.join(cfg, "test_config.properties"), "w").write(
    "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
    % (manifest, os.path.join(target, "resources.ap_"), PACKAGE))
open(stamp_file, "w").write(now)

#!/usr/bin/env python3
"""Flattens android-deps.txt into explicit <dependency> entries in pom.xml, as Gradle would resolve them.

Developers only; the build does not run it. It reads Gradle module metadata (.module, falling back to the
POM), picks the Android/JVM runtime variant, follows available-at redirects, applies dependency
constraints, resolves conflicts by highest version, and honours force/exclude lines. Metadata is fetched
with `mvn dependency:get` into the local repository.
"""
import json
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
SCOPES = ("compile", "runtime", None, "")


def vkey(v):
    """A version's sort key, close to Maven's ComparableVersion."""
    order = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4,
             "snapshot": 5, "": 6, "final": 6, "ga": 6, "release": 6, "sp": 7}
    key = []
    for part in re.findall(r"\d+|[A-Za-z]+", v):
        if part.isdigit():
            key.append((2, int(part), ""))
        else:
            p = part.lower()
            key.append((1, order.get(p, 6.5), p) if p in order else (1, 6.5, p))
    while key and key[-1] == (2, 0, ""):
        key.pop()
    return [(k[0], k[1], k[2]) for k in key] + [(1, 6, "")]


def path_of(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, "%s-%s.%s" % (a, v, ext))


def fetch(g, a, v, ext):
    p = path_of(g, a, v, ext)
    if os.path.exists(p):
        return p
    missing = p + ".missing"
    if os.path.exists(missing):
        return None
    subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dartifact=%s:%s:%s:%s" % (g, a, v, ext),
                    "-Dtransitive=false"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if os.path.exists(p):
        return p
    os.makedirs(os.path.dirname(missing), exist_ok=True)
    open(missing, "w").close()
    return None


def clean_version(v):
    if not v:
        return None
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)", v)
    if m:
        v = m.group(1).strip()
    return v or None


def module_deps(data):
    """(kind, deps, constraints, type) of a parsed .module file."""
    best, score = None, -1
    for var in data.get("variants", []):
        at = var.get("attributes", {})
        usage = at.get("org.gradle.usage", "")
        cat = at.get("org.gradle.category", "library")
        if cat != "library" or usage not in ("java-runtime", "java-api"):
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        s = {"androidJvm": 30, "jvm": 20, None: 25}.get(plat, -100)
        if usage == "java-runtime":
            s += 5
        if at.get("com.android.build.api.attributes.BuildTypeAttr", "release") != "release":
            s -= 10
        if s > score:
            best, score = var, s
    if best is None:
        return [], [], None
    if "available-at" in best:
        t = best["available-at"]
        return [(t["group"], t["module"], t["version"])], [], None
    deps, cons, boms = [], [], {}
    for d in best.get("dependencies", []):
        if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
            boms.update(bom_versions(d["group"], d["module"], clean_version(d["version"].get("requires"))))
    for d in best.get("dependencies", []):
        if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
            continue
        ver = d.get("version", {})
        v = clean_version(ver.get("strictly") or ver.get("requires") or ver.get("prefers"))
        v = v or boms.get((d["group"], d["module"]))
        if v:
            deps.append((d["group"], d["module"], v))
    for d in best.get("dependencyConstraints", []):
        ver = d.get("version", {})
        v = clean_version(ver.get("strictly") or ver.get("requires") or ver.get("prefers"))
        if v:
            cons.append((d["group"], d["module"], v))
    kind = None
    for f in best.get("files", []):
        if f["url"].endswith(".aar"):
            kind = "aar"
        elif f["url"].endswith(".jar") and kind is None:
            kind = "jar"
    return deps, cons, kind


def strip_ns(root):
    for el in root.iter():
        if isinstance(el.tag, str) and "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    return root


def read_pom(g, a, v, depth=0):
    p = fetch(g, a, v, "pom")
    if not p or depth > 6:
        return None
    root = strip_ns(ET.parse(p).getroot())
    props, managed = {}, {}
    parent = root.find("parent")
    if parent is not None:
        pg, pa, pv = (parent.findtext(x) for x in ("groupId", "artifactId", "version"))
        pp = read_pom(pg, pa, pv, depth + 1)
        if pp:
            props.update(pp["props"])
            managed.update(pp["managed"])
    props.update({"project.version": v, "project.groupId": g, "pom.version": v, "version": v,
                  "project.parent.version": parent.findtext("version") if parent is not None else v})
    pr = root.find("properties")
    if pr is not None:
        for el in pr:
            props[el.tag] = (el.text or "").strip()

    def sub(s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find("dependencyManagement/dependencies")
    if dm is not None:
        for d in dm.findall("dependency"):
            managed[(sub(d.findtext("groupId")), sub(d.findtext("artifactId")))] = sub(d.findtext("version"))
    deps = []
    ds = root.find("dependencies")
    if ds is not None:
        for d in ds.findall("dependency"):
            if d.findtext("optional", "false").strip() == "true" or d.findtext("scope") not in SCOPES:
                continue
            dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
            dv = clean_version(sub(d.findtext("version")) or managed.get((dg, da)))
            if dv and "${" not in dv:
                deps.append((dg, da, dv))
    packaging = sub(root.findtext("packaging", "jar"))
    return {"props": props, "managed": managed, "deps": deps, "packaging": packaging}


def bom_versions(g, a, v):
    """The versions that a platform (BOM) names, from its .module or its POM's dependencyManagement."""
    m = fetch(g, a, v, "module")
    if m:
        with open(m) as f:
            data = json.load(f)
        out = {}
        for var in data.get("variants", []):
            for c in var.get("dependencyConstraints", []):
                out[(c["group"], c["module"])] = clean_version(c["version"].get("requires"))
        return out
    pom = read_pom(g, a, v)
    return {k: clean_version(x) for k, x in pom["managed"].items()} if pom else {}


def describe(g, a, v):
    m = fetch(g, a, v, "module")
    if m:
        with open(m) as f:
            deps, cons, kind = module_deps(json.load(f))
        return deps, cons, kind
    pom = read_pom(g, a, v)
    if pom is None:
        print("not served: %s:%s:%s" % (g, a, v), file=sys.stderr)
        return [], [], None
    kind = {"aar": "aar", "pom": None}.get(pom["packaging"], "jar")
    return pom["deps"], [], kind


def main():
    roots, forced, excluded = [], {}, set()
    with open(os.path.join(ROOT, "android-deps.txt")) as f:
        for line in f:
            w = line.split()
            if not w or w[0].startswith("#"):
                continue
            if w[0] == "exclude":
                excluded.add(w[1])
            elif w[0] == "force":
                g, a, v = w[1].split(":")
                forced[g + ":" + a] = v
            else:
                g, a, v = w[1].split(":")
                roots.append((w[0], g, a, v))
    selected = {}
    info = {}
    pool = ThreadPoolExecutor(8)

    def want(ga, v):
        if ga in excluded:
            return False
        v = forced.get(ga, v)
        if ga not in selected or vkey(v) > vkey(selected[ga]):
            selected[ga] = v
            return True
        return False

    for _, g, a, v in roots:
        want(g + ":" + a, v)
    while True:
        todo = [(ga, v) for ga, v in selected.items() if (ga, v) not in info]
        if not todo:
            # constraints only raise versions of modules already in the graph
            changed = False
            for (ga, v), (deps, cons, kind) in list(info.items()):
                if selected.get(ga) != v:
                    continue
                for cg, ca, cv in cons:
                    if cg + ":" + ca in selected and want(cg + ":" + ca, cv):
                        changed = True
            if not changed:
                break
            continue
        results = pool.map(lambda t: (t, describe(*t[0].split(":"), t[1])), todo)
        for (ga, v), res in results:
            info[(ga, v)] = res
            for dg, da, dv in res[0]:
                want(dg + ":" + da, dv)
    # reachability with the selected versions, and scope by root kind
    scope = {}

    def walk(ga, s):
        if ga in excluded or ga not in selected:
            return
        if scope.get(ga) == "main" or scope.get(ga) == s:
            return
        scope[ga] = s
        for dg, da, _ in info[(ga, selected[ga])][0]:
            walk(dg + ":" + da, s)

    for s in ("main", "test"):
        for kind, g, a, _ in roots:
            if kind == s:
                walk(g + ":" + a, s)
    lines = {"main": [], "test": []}
    resolved = []
    for ga in sorted(scope):
        kind = info[(ga, selected[ga])][2]
        resolved.append("%s %s:%s %s" % (scope[ga], ga, selected[ga], kind or "-"))
        if not kind:
            continue
        g, a = ga.split(":")
        t = "" if kind == "jar" else "\n      <type>%s</type>" % kind
        sc = "" if scope[ga] == "main" else "\n      <scope>test</scope>"
        lines[scope[ga]].append(
            "    <dependency>\n      <groupId>%s</groupId>\n      <artifactId>%s</artifactId>\n"
            "      <version>%s</version>%s%s\n      <exclusions><exclusion><groupId>*</groupId>"
            "<artifactId>*</artifactId></exclusion></exclusions>\n    </dependency>" % (g, a, selected[ga], t, sc))
    with open(os.path.join(ROOT, "android-deps.resolved.txt"), "w") as f:
        f.write("\n".join(resolved) + "\n")
    pom_path = os.path.join(ROOT, "pom.xml")
    with open(pom_path) as f:
        pom = f.read()
    for s in ("main", "test"):
        begin, end = "<!-- android-deps:%s:begin -->" % s, "<!-- android-deps:%s:end -->" % s
        i, j = pom.index(begin) + len(begin), pom.index(end)
        pom = pom[:i] + "\n" + "\n".join(lines[s]) + "\n    " + pom[j:]
    with open(pom_path, "w") as f:
        f.write(pom)
    print("%d artifacts (%d main, %d test)" % (len(resolved), len(lines["main"]), len(lines["test"])))


if __name__ == "__main__":
    main()

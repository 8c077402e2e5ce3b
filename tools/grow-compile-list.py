#!/usr/bin/env python3
"""Developers' tool: finds which source files compile, and writes them to build/compile-includes.txt.

Usage: tools/grow-compile-list.py [PATTERN ...]
Starts from the files already listed plus the files matching the patterns (paths under src/main/java,
shell globs, default: every file), compiles, drops each file that an error names, and repeats until the
build compiles. Files listed in build/compile-excludes.txt are never tried.
"""
import fnmatch
import os
import re
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
INC = os.path.join(ROOT, "build/compile-includes.txt")
EXC = os.path.join(ROOT, "build/compile-excludes.txt")
SEL = "target/selected-src/"


def listed(path):
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith("#")]


def main():
    every = sorted(os.path.relpath(os.path.join(r, f), SRC) for r, _, fs in os.walk(SRC) for f in fs
                   if f.endswith((".kt", ".java")))
    pats = sys.argv[1:] or ["*"]
    excluded = set(listed(EXC))
    files = set(listed(INC)) | {f for f in every if any(fnmatch.fnmatch(f, p) for p in pats)}
    files -= excluded
    header = "# Ant patterns, relative to src/main/java: the files that the build compiles (tools/grow-compile-list.py)\n"
    env = dict(os.environ, MAVEN_OPTS=os.environ.get("GROW_MAVEN_OPTS", "-Xmx4g"))
    # target/classes holds the unpacked library classes too: keep those, and drop the app's classes of an
    # earlier round, which would otherwise stand in for files that are no longer compiled.
    classes = os.path.join(ROOT, "target/classes")
    subprocess.run(["mvn", "-B", "-o", "-q", "initialize"], cwd=ROOT, env=env, check=True)
    library = set()
    for r, _, fs in os.walk(os.path.join(ROOT, "target/aars/main")):
        for x in fs:
            if x.endswith(".jar"):
                with zipfile.ZipFile(os.path.join(r, x)) as z:
                    library.update(n for n in z.namelist() if not n.endswith("/"))
    rnd = 0
    while True:
        for r, _, fs in os.walk(classes):
            for x in fs:
                if os.path.relpath(os.path.join(r, x), classes).replace(os.sep, "/") not in library:
                    os.remove(os.path.join(r, x))
        rnd += 1
        with open(INC, "w") as f:
            f.write(header + "".join(x + "\n" for x in sorted(files)))
        r = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=ROOT, capture_output=True, text=True, env=env)
        out = r.stdout + r.stderr
        bad = set()
        for line in out.splitlines():
            m = re.search(re.escape(SEL) + r"([^\s:\[]+\.(?:kt|java))", line)
            if m and line.startswith(("[ERROR]", "e: ")):
                bad.add(m.group(1))
        bad &= files
        print("round %d: %d files, %d with errors, exit %d" % (rnd, len(files), len(bad), r.returncode), flush=True)
        if r.returncode == 0:
            break
        if not bad:
            sys.stdout.write(out[-4000:])
            sys.exit(1)
        files -= bad
        if not any(b.endswith(".kt") for b in bad):
            files -= java_only_rounds(files, env)
    print("%d files compile" % len(files))


def java_only_rounds(files, env):
    """Kotlin compiled: drop the Java files that javac refuses, with javac alone (much faster than a Maven round)."""
    cp_file = os.path.join(ROOT, "target/grow-classpath.txt")
    if not os.path.exists(cp_file):
        subprocess.run(["mvn", "-B", "-o", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file],
                       cwd=ROOT, env=env, check=True)
    cp = os.path.join(ROOT, "target/classes") + os.pathsep + open(cp_file).read().strip()
    gen = [os.path.join(r, f) for r, _, fs in os.walk(os.path.join(ROOT, "target/generated-sources/aapt")) for f in fs]
    stubs = [os.path.join(r, f) for r, _, fs in os.walk(os.path.join(ROOT, "stubs/java")) for f in fs if f.endswith(".java")]
    dropped = set()
    out_dir = os.path.join(ROOT, "target/grow-javac")
    while True:
        java = sorted(f for f in files - dropped if f.endswith(".java"))
        args = os.path.join(ROOT, "target/grow-javac-args.txt")
        with open(args, "w") as f:
            f.write("\n".join([os.path.join(ROOT, SEL, j) for j in java] + gen + stubs))
        r = subprocess.run(["javac", "--release", "17", "-implicit:none", "-nowarn", "-Xmaxerrs", "100000", "-proc:none",
                            "-d", out_dir, "-cp", cp, "-sourcepath", "", "@" + args], capture_output=True, text=True)
        bad = {m.group(1) for m in re.finditer(re.escape(SEL) + r"([^\s:\[]+\.java):\d+: error", r.stdout + r.stderr)} & set(java)
        print("  javac: %d Java files, %d with errors" % (len(java), len(bad)), flush=True)
        if r.returncode == 0 or not bad:
            return dropped
        dropped |= bad



if __name__ == "__main__":
    main()

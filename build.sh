#!/usr/bin/env bash
# The one build command: installs what the build needs (Debian's aapt, framework-res, unzip), picks a JDK 17+,
# then runs Maven (default: `mvn -B test`; any Maven arguments may be given instead).
set -euo pipefail
cd "$(dirname "$0")"
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
command -v python3 >/dev/null || need+=(python3)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
if [ -z "${JAVA_HOME:-}" ]; then
  for j in /usr/lib/jvm/java-17-openjdk-* /usr/lib/jvm/temurin-25-jdk-*; do
    [ -x "$j/bin/javac" ] && { export JAVA_HOME=$j; break; }
  done
fi
# kotlinc runs inside Maven's JVM: give it a full JIT and a large heap (the machine's MAVEN_OPTS favour start-up).
export MAVEN_OPTS="-Xmx6g -XX:+UseParallelGC"
[ $# -gt 0 ] || set -- test
exec mvn -B "$@"

#!/usr/bin/env bash
# Runs the example as a host application would: builds if needed, starts the licensing-service
# stand-in, puts the sc and explorer stand-ins first on PATH, presents this machine as Windows and
# runs under xvfb-run where there is no display. Extra arguments go to the JVM (for instance
# -DaccessAbility=network).
set -euo pipefail
cd "$(dirname "$0")/.."
export JAVA_HOME="${JAVA_HOME_25:-/usr/lib/jvm/temurin-25-jdk-amd64}"
PORT="${LICENSING_PORT:-8089}"
if [ ! -f target/classpath.txt ] || [ ! -d target/classes ]; then
  mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
fi
CP="target/classes:$(cat target/classpath.txt)"
"$JAVA_HOME/bin/java" -cp "$CP" stubs.LicensingServiceStandIn "$PORT" &
STAND_IN=$!
trap 'kill $STAND_IN 2>/dev/null' EXIT
export PATH="$PWD/stubs/bin:$PATH"
RUN=()
if [ -z "${DISPLAY:-}" ]; then RUN=(xvfb-run -a -s "-screen 0 1600x1000x24"); fi
"${RUN[@]}" "$JAVA_HOME/bin/java" -cp "$CP" -Dos.name="Windows 10" \
  -DlicensingServiceUrl="http://127.0.0.1:$PORT" "$@" example/LicenseExample.java

#!/usr/bin/env bash
# Start command: builds the app, starts the backend stand-in (stubs/backend) as a process on this
# machine, then opens LoginActivity under Robolectric (the host), printing the texts it shows and
# saving its picture to target/login.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp="target/test-classes:target/classes:$(cat target/classpath.txt)"
java -cp "$cp" backend.BackendStub 8089 &
backend=$!
trap 'kill $backend' EXIT
java -cp "$cp" -Drobolectric.usePreinstrumentedJars=false -Dtig.screenshot=target/login.png \
  org.junit.runner.JUnitCore com.elrania.tig.LauncherTest

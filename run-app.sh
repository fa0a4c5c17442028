#!/usr/bin/env bash
# Starts the app: builds, starts the backend replacement (stubs/server) as its own process, runs the app
# from its launcher StartActivity under Robolectric (src/test/java/com/selsavo/user/AppStart.java),
# then stops the server. Screens: target/screenshots/*.png
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-18080}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.selsavo.stub.server.StubServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
until (echo > /dev/tcp/127.0.0.1/"$PORT") 2>/dev/null; do sleep 0.2; done
mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapp.host="http://127.0.0.1:$PORT/"

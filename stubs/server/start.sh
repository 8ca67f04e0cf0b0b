#!/usr/bin/env bash
# Stand-in for the app's backend server (stubs/server, see README): compiles it and starts it in the background.
# Usage: stubs/server/start.sh [port]   (default: $BURN_SERVER_PORT or 8443). Stop it with: kill "$(cat target/server.pid)"
set -euo pipefail
cd "$(dirname "$0")/../.."
port="${1:-${BURN_SERVER_PORT:-8443}}"
mkdir -p target/server-classes
answers() { curl -ks -o /dev/null "https://localhost:$port/"; }
if [ -f target/server.pid ] && kill -0 "$(cat target/server.pid)" 2>/dev/null && answers; then
  echo "server already running (pid $(cat target/server.pid))"
  exit 0
fi
javac -d target/server-classes $(find stubs/server/src/main/java -name '*.java')
java -cp target/server-classes com.zalbemex.burn.server.Server "$port" >target/server.log 2>&1 &
echo $! >target/server.pid
for _ in $(seq 100); do
  if grep -q "stand-in server on" target/server.log && answers; then
    echo "server up on https://localhost:$port (pid $(cat target/server.pid), log target/server.log)"
    exit 0
  fi
  if ! kill -0 "$(cat target/server.pid)" 2>/dev/null; then
    cat target/server.log >&2
    echo "server failed to start" >&2
    exit 1
  fi
  sleep 0.2
done
echo "server did not answer on port $port within 20 s" >&2
exit 1

#!/usr/bin/env bash
# Brings the app's backend up when it is down: PostgreSQL 15 with PostGIS on 127.0.0.1 and
# parse-server (tools/backend) on 127.0.0.1:1337. Installs what a fresh machine lacks. With --fresh
# (CI), a server that is down starts on an empty database.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)

if curl -sf http://127.0.0.1:1337/parse/health >/dev/null 2>&1; then exit 0; fi

if [ ! -d /usr/share/postgresql/15/extension ] || ! ls /usr/share/postgresql/15/extension/postgis.control >/dev/null 2>&1; then
  apt-get update -qq && apt-get install -y -qq postgresql-15 postgresql-15-postgis-3 >/dev/null
fi
if ! pg_lsclusters -h | grep -q '^15 *main .*online'; then
  pg_ctlcluster 15 main start
fi
if ! su postgres -c "psql -tAc \"select 1 from pg_roles where rolname='parse'\"" | grep -q 1; then
  su postgres -c "psql -qc \"create role parse login superuser password 'parse'\""
fi
# The files (tools/backend/files) go with the database: a work tree without them starts on an empty one.
if [ "${1:-}" = --fresh ] || [ ! -d "$here/backend/files" ]; then su postgres -c "dropdb --if-exists parse"; fi
if ! su postgres -c "psql -tAc \"select 1 from pg_database where datname='parse'\"" | grep -q 1; then
  su postgres -c "createdb -O parse parse"
  su postgres -c "psql -q -d parse -c 'create extension if not exists postgis'"
fi

mkdir -p "$here/../target"
cd "$here/backend"
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund >/dev/null 2>&1 || npm install --no-audit --no-fund >/dev/null
mkdir -p files
nohup node index.js > "$here/../target/backend.log" 2>&1 &
for _ in $(seq 1 60); do
  grep -q "parse-server ready" "$here/../target/backend.log" && exit 0
  sleep 1
done
echo "backend did not start; see target/backend.log" >&2
exit 1

// The app's backend: parse-server on the local PostgreSQL (PostGIS), files on disk, LiveQuery for
// every class the app subscribes to. Settings match src/main/res/values/settings.xml.
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const PushRecorder = require('./push-recorder');

const port = 1337;
const server = new ParseServer({
  databaseURI: process.env.DATABASE_URI || 'postgres://parse:parse@127.0.0.1:5432/parse',
  appId: 'brametix',
  clientKey: 'brametix-client',
  masterKey: 'brametix-master',
  masterKeyIps: ['127.0.0.1', '::1'],
  serverURL: `http://127.0.0.1:${port}/parse`,
  cloud: path.join(__dirname, 'cloud.js'),
  filesAdapter: new FSFilesAdapter({ filesSubDirectory: path.join(__dirname, 'files') }),
  // The app reads other users' profiles, and finds a user by e-mail to log in.
  enforcePrivateUsers: false,
  // E-mails are kept in lower case: the app's log-in looks a user up by the lower-cased address.
  convertEmailToLowercase: true,
  protectedFields: { _User: { '*': [] } },
  protectedFieldsOwnerExempt: false,
  // Password-reset mails go nowhere from here: the link is logged.
  appName: 'Brametix',
  publicServerURL: `http://127.0.0.1:${port}/parse`,
  emailAdapter: {
    sendMail: async () => {},
    sendPasswordResetEmail: async ({ link }) => console.log(`password reset: ${link}`),
    sendVerificationEmail: async () => {},
  },
  allowClientClassCreation: true,
  // The app's notices (cloud function "push") go to a stand-in for FCM that records them.
  push: { adapter: new PushRecorder() },
  liveQuery: { classNames: ['_User', 'Connections', 'Message', 'Picture', 'Streaming', 'LiveMessage', 'Calls', 'HangoutSpot'] },
});

(async () => {
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  const http = app.listen(port, '127.0.0.1');
  await ParseServer.createLiveQueryServer(http);
  await ensureFields();
  console.log(`parse-server ready on ${port}`);
})();

// The fields the app's queries (and the push function's) exclude by ("not equal to", "not contained
// in") exist from the start: on PostgreSQL a query on a field no object has set yet finds nothing.
async function ensureFields() {
  const fields = {
    _User: { privacyAlmostInvisible: 'Boolean', activationStatus: 'Boolean', privacyAccountDisabled: 'Boolean', blockedUsers: 'Array',
      pushFavoritedYou: 'Boolean', pushLikedYou: 'Boolean', pushMatches: 'Boolean', pushMessages: 'Boolean', pushProfileVisitor: 'Boolean' },
    HangoutSpot: { likers_id: 'Array', no_likers_id: 'Array' },
  };
  const headers = { 'X-Parse-Application-Id': 'brametix', 'X-Parse-Master-Key': 'brametix-master', 'Content-Type': 'application/json' };
  for (const [className, wanted] of Object.entries(fields)) {
    const url = `http://127.0.0.1:${port}/parse/schemas/${className}`;
    const found = await fetch(url, { headers });
    const have = found.ok ? (await found.json()).fields : null;
    const missing = {};
    for (const [name, type] of Object.entries(wanted)) if (!have || !have[name]) missing[name] = { type };
    if (Object.keys(missing).length)
      await fetch(url, { method: have ? 'PUT' : 'POST', headers, body: JSON.stringify({ className, fields: missing }) });
  }
}

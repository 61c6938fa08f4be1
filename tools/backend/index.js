// The app's backend: parse-server on the local PostgreSQL (PostGIS), files on disk, LiveQuery for
// every class the app subscribes to. Settings match src/main/res/values/settings.xml.
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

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
  liveQuery: { classNames: ['_User', 'Connections', 'Message', 'Picture', 'Streaming', 'LiveMessage', 'Calls', 'HangoutSpot'] },
});

(async () => {
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  const http = app.listen(port, '127.0.0.1', () => console.log(`parse-server on ${port}`));
  await ParseServer.createLiveQueryServer(http);
})();

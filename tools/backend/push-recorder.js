// Stand-in for the push service (FCM), which can't be had here: parse-server hands it each push with
// the installations it is for, and it keeps one SentPush row per installation (installationId, userId,
// data: the push's payload) where a test reads what would have been delivered.
class PushRecorder {
  getValidPushTypes() {
    return ['android', 'ios'];
  }

  async send(body, installations) {
    const rows = installations.map(installation => new Parse.Object('SentPush', {
      installationId: installation.installationId,
      userId: installation.user && installation.user.objectId,
      data: body.data,
      ACL: new Parse.ACL(),
    }));
    await Parse.Object.saveAll(rows, { useMasterKey: true });
    return installations.map(installation => ({ transmitted: true, device: { deviceType: installation.deviceType, deviceToken: installation.deviceToken } }));
  }
}

module.exports = PushRecorder;

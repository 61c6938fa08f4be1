// The app filters with "not contained in" on arrays that it may never have set. MongoDB, the usual
// Parse database, matches such a filter on a missing field; PostgreSQL doesn't: these arrays start empty.
const arrays = { _User: ['blockedUsers'], HangoutSpot: ['likers_id', 'no_likers_id'] };

for (const [className, fields] of Object.entries(arrays)) {
  Parse.Cloud.beforeSave(className, request => {
    for (const field of fields) {
      if (request.object.get(field) === undefined && (!request.original || request.original.get(field) === undefined)) {
        request.object.set(field, []);
      }
    }
  });
}

// A gift in a live stream: its credits go from the sender to the receiver's tokens.
Parse.Cloud.define('sendGift', async request => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'login required');
  const gift = await new Parse.Query('Gift').get(request.params.giftId, { useMasterKey: true });
  const credits = gift.get('Credits') || 0;
  const sender = await new Parse.Query(Parse.User).get(request.user.id, { useMasterKey: true });
  if ((sender.get('credit') || 0) < credits) throw new Parse.Error(Parse.Error.VALIDATION_ERROR, 'not enough credits');
  const receiver = await new Parse.Query(Parse.User).get(request.params.receiverId, { useMasterKey: true });
  sender.increment('credit', -credits);
  receiver.increment('tokens', credits);
  await Parse.Object.saveAll([sender, receiver], { useMasterKey: true });
  return 'gift sent';
});

// A notice from the calling user to another (the app's h_2.a: FAVORITED_YOU, LIKED_YOU, MATCHES, CRUSH,
// MESSAGES, ...), sent to the installations of the user it is for; HANGOUT_SPOT_MASS (sent to oneself,
// the hangout as extra) goes to everyone else with that hangout. A user who turned a kind off in the
// notification settings (pushFavoritedYou, ... true) doesn't get it.
const pushTexts = {
  FAVORITED_YOU: '%s favorited you', LIKED_YOU: 'Someone liked you', MATCHES: 'You and %s like each other',
  CRUSH: '%s has a crush on you', VISITOR: '%s visited you', MESSAGES: '%s sent you a message',
  HANGOUT: '%s wants to hang out', HANGOUT_SPOT: '%s wants to hang out', HANGOUT_SPOT_MASS: '%s wants to hang out too',
};
const pushSettings = {
  FAVORITED_YOU: 'pushFavoritedYou', LIKED_YOU: 'pushLikedYou', MATCHES: 'pushMatches', MESSAGES: 'pushMessages', VISITOR: 'pushProfileVisitor',
};

Parse.Cloud.define('push', async request => {
  const { fromUserId, toUserId, type, extra } = request.params;
  if (!request.user || request.user.id !== fromUserId) throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'only the sender sends its notice');
  const sender = await new Parse.Query(Parse.User).get(fromUserId, { useMasterKey: true });
  const users = new Parse.Query(Parse.User);
  if (type === 'HANGOUT_SPOT_MASS') users.containsAll('hangouts', [extra]).notEqualTo('objectId', fromUserId);
  else users.equalTo('objectId', toUserId);
  if (pushSettings[type]) users.notEqualTo(pushSettings[type], true);
  const alert = (pushTexts[type] || '%s').replace('%s', sender.get('first_name') || sender.get('name'));
  await Parse.Push.send({
    where: new Parse.Query(Parse.Installation).matchesQuery('user', users),
    data: { alert, type, fromUserId, extra },
  }, { useMasterKey: true });
  return 'sent';
});

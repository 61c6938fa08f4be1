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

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

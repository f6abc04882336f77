#!/bin/sh
# Part of the backend stand-in for the app's server: a by-hand smoke check against a running server.
# Usage: stubs/backend/smoke.sh [base-url]   (default http://127.0.0.1:8765)
B=${1:-http://127.0.0.1:8765}
J='Content-Type: application/json'
echo "== login (REST)"
TOKEN=$(curl -s -H "$J" -d '{"login":"anna","password":"anna123"}' "$B/authentication/credentials/mobile/verification" | sed 's/.*"accessToken":"\([^"]*\)".*/\1/')
echo "token: $TOKEN"
echo "== query BaseCategories (document from app/graphql2/BaseCategoriesQuery.kt)"
curl -s -H "$J" -d '{"operationName":"BaseCategories","query":"query BaseCategories { rootCategories { __typename ...CategoryItem } }  fragment CategoryItem on Category { id breadcrumbs hasSubcategories iconUrl name isHidden supportedFormsOfSale supportedOfferFormType }","variables":{}}' "$B/graphql"; echo
echo "== mutation SetFollowing, then FollowingItemsListing sees it"
curl -s -H "$J" -H "Authorization: Bearer $TOKEN" -d '{"operationName":"SetFollowing","query":"mutation SetFollowing($offerId: BinaryId!, $isFollowing: Boolean!) { setFollowing(offerId: $offerId, state: $isFollowing) { offerId state } }","variables":{"offerId":"o5","isFollowing":true}}' "$B/graphql"; echo
curl -s -H "$J" -H "Authorization: Bearer $TOKEN" -d '{"query":"query FollowingItemsListing($first: Int) { followingItems(first: $first) { totalCount edges { node { __typename ... on ListingItem { offerId title } } } } }","variables":{"first":5}}' "$B/graphql"; echo
echo "== HEAD /client-check"
curl -s -o /dev/null -w "%{http_code}\n" -I "$B/client-check"
echo "== offer page"
curl -s -o /dev/null -w "%{http_code}\n" "$B/oferta/iphone-12-64gb"

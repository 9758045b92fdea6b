/*
 * Exercises access control and sign-in data. It covers permission deltas merged into
 * owner/read/write sets, their UI form with resolved users, groups and teams built on those
 * permissions, auth flags derived per AppClientType, OAuth token and user-info decoding, and
 * subscription expiry rules. Permissions values are immutable: each merge returns a new value, and
 * the tests compare these with data-class equality. The three fixture users resolve ids back to
 * User objects for the UI-side checks.
 */
package ai.garrovio.types.api.auth

import ai.garrovio.tools.config.AppClientType
import ai.garrovio.types.api.auth.domain.SubscriptionPlan
import ai.garrovio.types.api.auth.domain.UserCouponType
import ai.garrovio.types.api.auth.domain.UserInfo
import ai.garrovio.types.api.auth.domain.UserInfoResult
import ai.garrovio.types.api.auth.domain.UserRegistrationType
import ai.garrovio.types.api.auth.domain.UserSubscription
import ai.garrovio.types.api.team.TeamEntity
import ai.garrovio.types.api.team.TeamInfo
import ai.garrovio.types.api.team.TeamState
import ai.garrovio.types.api.team.UiTeamInfo
import ai.garrovio.types.datetime.CurrentDateTime
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class AccessJobsTest {
    /**
     * Fixture users whose ids u1, u2 and u3 serve as permission members throughout.
     */
    private val ann = User("u1", "Ann", "ann@example.com", null)
    private val bob = User("u2", "Bob", "bob@example.com", null)
    private val cid = User("u3", "Cid", "cid@example.com", null)

    /**
     * Applies one action to the given ids by merging a single PermissionsDelta and returns the new
     * Permissions.
     */
    private fun Permissions.with(action: PermissionAction, vararg ids: String) =
        mergePermissions(PermissionsDelta(arrayOf(*ids), action))

    /**
     * Resolves ids against the three fixture users. first throws if the owner is not one of them,
     * and unknown readers or writers are dropped.
     */
    private fun Permissions.toUi() = UiPermissions(
        owner = listOf(ann, bob, cid).first { it.id == owner },
        read = listOf(ann, bob, cid).filter { it.id in read },
        write = listOf(ann, bob, cid).filter { it.id in write },
    )

    @Test
    fun sharing() {
        // u2 and u3 get edit rights, then u2 is lowered to view, so u2 can read but not write
        // while u3 keeps write.
        val shared = Permissions.create("u1").with(PermissionAction.CAN_EDIT, "u2", "u3")
            .with(PermissionAction.CAN_VIEW, "u2")
        assertTrue(shared.readingAllowed(setOf("u2")))
        assertFalse(shared.writingAllowed(setOf("u2")))
        assertTrue(shared.writingAllowed(setOf("u3")))
        assertEquals(PermissionAction.CAN_VIEW, shared.toUi().getUserAccess("u2"))
        assertEquals(PermissionAction.CAN_EDIT, shared.toUi().getUserAccess("u3"))
        // forJsView lists the owner first, then editors, then viewers.
        assertEquals(
            listOf("u1" to PermissionAction.OWNER, "u3" to PermissionAction.CAN_EDIT, "u2" to PermissionAction.CAN_VIEW),
            shared.toUi().forJsView().map { it.info.id to it.accessType })

        // Removing access from the owner u1 has no effect: u1 stays in read and write, while u2
        // leaves both.
        val removed = shared.with(PermissionAction.REMOVE_ACCESS, "u1", "u2")
        assertEquals(setOf("u1", "u3"), removed.read)
        assertEquals(setOf("u1", "u3"), removed.write)
        assertNull(removed.toUi().getUserAccess("u2"))

        // NotExistedRole stands in for an unresolved member, as owner and reader, and survives
        // both JSON and CBOR round trips.
        val unknown = UiPermissions(NotExistedRole, listOf(ann, NotExistedRole), emptyList())
        assertEquals(unknown, Json.decodeFromString(UiPermissions.serializer(), Json.encodeToString(UiPermissions.serializer(), unknown)))
        assertEquals(unknown, Cbor.decodeFromByteArray(UiPermissions.serializer(), Cbor.encodeToByteArray(UiPermissions.serializer(), unknown)))
    }

    @Test
    fun eachActionAndTheOwnerKept() {
        // make adds the owner to both read and write, so read becomes {r, o} and write {w, o}.
        val base = Permissions.make(owner = "o", read = setOf("r"), write = setOf("w"))
        assertEquals(Permissions("o", setOf("r", "o"), setOf("w", "o")), base)
        // The OWNER action leaves the permissions unchanged.
        assertEquals(base, base.with(PermissionAction.OWNER, "x"))
        // CAN_VIEW moves w from write into read, while the owner o stays in write.
        assertEquals(setOf("w", "o"), base.with(PermissionAction.CAN_VIEW, "o", "w").read - setOf("r"))
        assertEquals(setOf("o"), base.with(PermissionAction.CAN_VIEW, "o", "w").write)
        // CAN_EDIT adds r to write alongside w and o.
        assertEquals(setOf("w", "o", "r"), base.with(PermissionAction.CAN_EDIT, "r").write)
        // Removing everyone still leaves the owner as the only reader.
        assertEquals(setOf("o"), base.with(PermissionAction.REMOVE_ACCESS, "o", "r", "w").read)
        // A null value falls back to permissions created for the given user; a present one is
        // returned as is.
        assertEquals(Permissions.create("me"), Permissions.getOrDefaultPermissions(null, "me"))
        assertEquals(base, Permissions.getOrDefaultPermissions(base, "me"))
        assertFalse(base.readingAllowed(setOf("stranger")))

        val group = GroupInfo("g", "G", permissions = base)
        assertEquals(setOf("o", "r", "x"), group.mergePermissions(PermissionsDelta(arrayOf("x"), PermissionAction.CAN_VIEW)).read)
    }

    @Test
    fun infoWithoutPermissionsAnswersNo() {
        val team = TeamInfo("t", "T", TeamState.Active, permissions = Permissions.create("o"))
        // An entity with null permissions grants nothing, reports an empty owner and empty member
        // arrays, and refuses to merge a delta with IllegalArgumentException.
        val open = object : InfoWithPermissions<String> {
            override val id = "x"
            override val permissions: Permissions? = null
            override fun withId(id: Int) = this
        }
        assertFalse(open.readingAllowed(setOf("o")))
        assertFalse(open.writingAllowed(setOf("o")))
        assertFalse(open.isOwner(setOf("o")))
        assertEquals("", open.owner)
        assertEquals(0, open.readingPermissions.size)
        assertNull(open.sharedMembers)
        assertFailsWith<IllegalArgumentException> { open.mergePermissions(PermissionsDelta(arrayOf("a"), PermissionAction.CAN_EDIT)) }
        assertTrue(team.isOwner(setOf("o")))
        assertContentEquals(arrayOf("o"), team.writingPermissions)
    }

    @Test
    fun groupsAndTeams() {
        val permissions = Permissions(owner = "o", read = setOf("a", "b"), write = setOf("b", "c"))
        // The repeated pending email collapses into a single entry in the team's set.
        val group = GroupInfo("g1", "Sales", TeamEntity(TeamState.Active, 5, 99), arrayOf("x@example.com", "x@example.com"), permissions)
        val team = group.team!!
        assertEquals("g1", team.id)
        assertEquals("Sales", team.name)
        assertEquals(5, team.availableSeats)
        assertEquals(setOf("x@example.com"), team.pendingEmails)
        assertEquals(TeamEntity(TeamState.Active, 5, 99), team.getEntity())
        assertEquals("42", team.withId(42).id)
        // Members are the union of read {a, b} and write {b, c}, three ids. getAllMembersId adds
        // the owner o, giving four.
        assertEquals(3, group.countMembers)
        assertEquals(3, team.countMembers)
        assertEquals(setOf("o", "a", "b", "c"), team.getAllMembersId())
        assertEquals(Group("g1", "Sales"), group.asRole())
        // Without a TeamEntity the group has no team.
        assertNull(GroupInfo("g2", "Solo", null, emptyArray(), permissions).team)
        assertEquals("7", group.withId(7).id)

        // The anybody group can read with its own id set but not write.
        assertTrue(GroupInfo.anybody.readingAllowed(GroupInfo.anybodyGroupIdSet))
        assertFalse(GroupInfo.anybody.writingAllowed(GroupInfo.anybodyGroupIdSet))

        val ui = UiTeamInfo("t", "T", TeamState.Active, 2, setOf("p@example.com"),
            UiPermissions(ann, listOf(bob, cid), listOf(cid)))
        // The UI permissions count bob and cid, who appear in both lists, as 2 members.
        assertEquals(2, ui.permissions.countMembers)
        assertContentEquals(arrayOf("p@example.com"), ui.getPendingEmailsJs())
        assertEquals("9", ui.withId(9).id)
    }

    /**
     * Builds an AuthConfig with fixed endpoints, varying only the client type, the dev-auth switch
     * and the key.
     */
    private fun auth(type: AppClientType, devAuth: Boolean = false, key: String = "") =
        AuthConfig("https://auth", "client", "https://app/cb", type, "https://app", key, devAuth)

    @Test
    fun authFlagsForEachClientType() {
        // Flags in the order enabledAuth, enabledTokenStore, authSupported, subscriptionsEnabled.
        fun flags(config: AuthConfig) = listOf(config.enabledAuth, config.enabledTokenStore, config.authSupported, config.subscriptionsEnabled)
        assertEquals(listOf(false, false, false, false), flags(AuthConfig.empty()))
        // DEVELOPMENT with dev auth and a key turns all four on. EMBEDDED has every flag but
        // subscriptions. CLOUD with a key has auth and subscriptions but neither the token store
        // nor authSupported.
        assertEquals(listOf(true, true, true, true), flags(auth(AppClientType.DEVELOPMENT, devAuth = true, key = "k")))
        assertEquals(listOf(true, true, true, false), flags(auth(AppClientType.EMBEDDED)))
        assertEquals(listOf(true, false, false, true), flags(auth(AppClientType.CLOUD, key = "k")))
        assertEquals(auth(AppClientType.CLOUD), Json.decodeFromString<AuthConfig>(Json.encodeToString(auth(AppClientType.CLOUD))))
    }

    @Test
    fun signInData() {
        // The token decodes from snake_case keys, so expires_in lands in expiresInSec.
        val token = Json.decodeFromString<OAuth2Token>("""{"access_token":"at","refresh_token":"rt","expires_in":300}""")
        assertEquals(300, token.expiresInSec)
        assertTrue(token.isProvided())
        // An access token that is only whitespace counts as not provided.
        assertFalse(OAuth2Token(accessToken = " ").isProvided())
        // A session built from a token without a user id gets an empty user id.
        assertEquals(UserSession("", "at", "rt"), UserSession(token))
        assertEquals("u9", UserSession(token.copy(userId = "u9")).userId)

        // The lenient decoder skips payload fields that UserInfo does not declare.
        val json = Json { ignoreUnknownKeys = true }
        val info = json.decodeFromString<UserInfo>("""{"sub":"u1","email":"ann@example.com","email_verified":"true",
            "given_name":"Ann","picture":"p.png","iat":1,
            "data":{"teamId":"t1","registrationSource":"https://app.tabula.io/signup","coupon":"APPSUMO-123"}}""")
        assertEquals("Ann", info.givenName)
        // With no name field, toUser uses the email as the name; copying a name in replaces it.
        assertEquals(User("u1", "ann@example.com", "ann@example.com", "p.png"), info.toUser())
        assertEquals("Ann", info.copy(name = "Ann").toUser().name)
        // A non-blank teamId marks the team as assigned. The signup URL maps to TabulaWeb and the
        // APPSUMO coupon prefix to AppSumo. A missing token subscription reports -1.
        assertTrue(info.data.teamAssigned)
        assertEquals(UserRegistrationType.TabulaWeb, info.data.registeredBy)
        assertEquals(UserCouponType.AppSumo, info.data.couponType)
        assertEquals(-1, info.data.tokenSubscription.current.chatGPT)

        val blank = UserInfo.empty.data
        // A whitespace-only teamId does not count as assigned.
        assertFalse(blank.copy(teamId = " ").teamAssigned)
        // Empty data gives the Empty registration and coupon types, while an empty source string
        // passed to bySource gives Unknown.
        assertEquals(UserRegistrationType.Empty, blank.registeredBy)
        assertEquals(UserCouponType.Empty, blank.couponType)
        assertEquals(UserRegistrationType.Unknown, UserRegistrationType.bySource(""))
        // Matching ignores case: "TOMAT.app" maps to TomatWeb and "gumroad-1" to GumRoad.
        assertEquals(UserRegistrationType.TomatWeb, UserRegistrationType.bySource("TOMAT.app"))
        assertEquals(UserCouponType.GumRoad, UserCouponType.byValue("gumroad-1"))
        assertEquals(UserCouponType.Unknown, UserCouponType.byValue("other"))
    }

    @Test
    fun subscriptions() {
        val now = CurrentDateTime.now().dateTimeAsLong
        // Active SOLO plan expiring 60_000 past now.
        val active = UserSubscription(true, SubscriptionPlan.SOLO, 0, now + 60_000)
        assertTrue(active.notExpired())
        assertFalse(active.inactive())
        // Either an inactive flag or an expiration before now makes a subscription expired.
        assertTrue(active.copy(active = false).expired())
        assertTrue(active.copy(expirationTimestamp = now - 1000).expired())
        assertTrue(active.copy(plan = SubscriptionPlan.NONE).inactive())
        assertTrue(UserSubscription.empty.expired())

        // Asserted only when the clock has not moved on: an expiration equal to now is not yet
        // expired.
        val atBoundary = active.copy(expirationTimestamp = now).expired()
        if (CurrentDateTime.now().dateTimeAsLong == now) assertFalse(atBoundary)

        // Trial and no plan can be auto-upgraded; a team owner's plan cannot.
        assertTrue(active.copy(plan = SubscriptionPlan.SOLO_TRIAL).canBeAutoUpgraded())
        assertTrue(active.copy(plan = SubscriptionPlan.NONE).canBeAutoUpgraded())
        assertFalse(active.copy(plan = SubscriptionPlan.TEAM_OWNER).canBeAutoUpgraded())
        assertEquals((now + 60_000).toString(), active.expirationJs())

        val result = UserInfoResult.create(UserInfo.empty, active)
        assertFalse(result.isError)
        // The subscription inside the result survives a JSON round trip.
        assertEquals(active, Json.decodeFromString<UserInfoResult>(Json.encodeToString(result)).userSubscription)
        assertTrue(UserInfoResult.createError("denied").isError)
    }
}

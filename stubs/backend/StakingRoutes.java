// Stand-in for the app's backend: WNT staking (staking/api/v1/) and the reward booster (api/v4/reward-booster/).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.State.BoosterPlan;
import backend.State.Currency;
import backend.State.Stake;
import backend.State.User;

import static backend.Router.o;
import static backend.State.DAY;
import static backend.State.err;

final class StakingRoutes {
    static final String STAKING = "staking/api/v1/", V4 = AuthRoutes.V4;

    static void register(Router r, State s) {
        r.get(STAKING + "market/wnt-price", q -> {
            Currency w = s.wnt();
            double circulating = 0;
            for (User u : s.users.values()) {
                circulating += s.balance(u, w) + u.unclaimedMining + (u.stake == null ? 0 : u.stake.deposit);
                for (BoosterPlan p : u.plans) if ("Active".equals(p.status)) circulating += p.locked;
            }
            return o("marketPrice", w.usd, "usdQuote", w.usd, "circulatingSupply", circulating,
                    "totalSupply", State.WNT_TOTAL_SUPPLY, "maxSupply", State.WNT_TOTAL_SUPPLY,
                    "marketCap", circulating * w.usd, "marketCapChangePercentage24h", 0.0,
                    "priceChangePercentage24h", 0.0, "priceChangePercentage7d", 0.0, "priceChangePercentage14d", 0.0,
                    "priceChangePercentage30d", 0.0, "priceChangePercentage60d", 0.0);
        }).open();

        r.get(STAKING + "stake-report/overview", q -> {
            double total = 0, weighted = 0;
            int accounts = 0;
            for (User u : s.users.values()) {
                if (u.stake == null || u.stake.deposit <= 0) continue;
                accounts++;
                total += u.stake.deposit;
                weighted += u.stake.deposit * State.STAKE_APR[u.stake.lockCode];
            }
            double apr = accounts == 0 ? State.STAKE_APR[5] : weighted / total;
            return o("estimatedAPR", apr * 100, "numberOfStakingAccount", accounts, "totalStakedWNT", total);
        });

        // Duration is a LockDuration code: 1 no lock, 2 three months, 3 six, 4 nine, 5 twelve.
        r.get(STAKING + "stake/estimate-interest/{Amount}/{Duration}", q -> {
            double amount;
            try {
                amount = Double.parseDouble(q.p("Amount"));
            } catch (NumberFormatException e) {
                throw err(400, "Amount must be a number");
            }
            int code = lockCode(q.p("Duration"));
            int months = State.STAKE_MONTHS[code] == 0 ? 12 : State.STAKE_MONTHS[code];
            double interest = State.round(amount * State.STAKE_APR[code] * months / 12);
            return o("estimatedInterest", interest, "formattedEstimatedInterest", String.format("%.4f", interest),
                    "apr", State.STAKE_APR[code] * 100, "amount", amount, "duration", durationText(code),
                    "totalReturn", amount + interest);
        });

        r.post(STAKING + "stake", q -> {
            User u = q.user;
            int code = lockCode(q.need("duration"));
            double amount = q.d("amount");
            s.debit(u, s.wnt(), amount);
            Stake st = u.stake;
            long t = s.now();
            if (st == null) {
                st = u.stake = new Stake();
                st.stakedAt = t;
            } else {
                s.accrue(st);
            }
            st.accruedTo = t;
            st.deposit = State.round(st.deposit + amount);
            st.lockCode = code;
            st.lockEnds = t + State.STAKE_MONTHS[code] * 30 * DAY;
            s.record(u, "Staking", "Internal", false, amount, s.wnt(), 0, "CONFIRMED", null, "Staked WNT",
                    o("duration", durationText(code), "amount", amount, "walletAddress", s.depositAddress(u, s.wnt())));
            return o("stakingReward", st.reward, "stakingScore", score(st), "totalStakedWnt", st.deposit);
        });

        r.get(STAKING + "stake/status", q -> {
            Stake st = q.user.stake;
            boolean staked = st != null && st.deposit > 0, locked = staked && s.now() < st.lockEnds;
            return o("stakeButton", button(!staked, true), "topUpButton", button(staked, staked),
                    "unstakeButton", button(staked && !locked, staked), "forceUnlockButton", button(locked, locked),
                    "pendingOperation", null, "hasPendingRequest", false);
        });

        r.get(STAKING + "stake/user/{userId}", q -> {
            Stake st = WalletRoutes.self(q).stake;
            if (st == null) {
                return o("stakingScore", 0.0, "stakingTime", 0.0, "minimumStakingTime", 0.0, "duration", durationText(1),
                        "deposit", 0.0, "lockPeriod", 1, "reward", o("showButton", false, "buttonState", "Disable",
                                "stakingReward", 0.0, "message", "Stake WNT to earn rewards"));
            }
            s.accrue(st);
            return o("stakingScore", score(st), "stakingTime", st.stakedAt, "minimumStakingTime", st.lockEnds,
                    "duration", durationText(st.lockCode), "deposit", st.deposit, "lockPeriod", st.lockCode,
                    "reward", o("showButton", true, "buttonState", st.reward > 0 ? "Enable" : "Disable",
                            "stakingReward", st.reward, "message", st.reward > 0 ? "Your reward is ready to claim" : "No reward yet"));
        });

        r.post(STAKING + "stake/claim-reward", q -> {
            Stake st = activeStake(q.user);
            s.accrue(st);
            if (st.reward <= 0) throw err(400, "There is no reward to claim yet");
            double reward = st.reward;
            st.reward = 0;
            s.credit(q.user, s.wnt(), reward);
            s.record(q.user, "StakingRewardClaim", "Internal", true, reward, s.wnt(), 0, "CONFIRMED", null,
                    "Staking reward", o("duration", durationText(st.lockCode), "amount", reward,
                            "walletAddress", s.depositAddress(q.user, s.wnt())));
            return Router.ok(reward, "Reward of " + reward + " WNT claimed");
        });

        r.get(STAKING + "stake/force-unlock-penalty", q -> {
            Stake st = activeStake(q.user);
            s.accrue(st);
            long left = Math.max(0, st.lockEnds - s.now());
            double penalty = s.now() < st.lockEnds ? State.round(st.deposit * State.FORCE_UNLOCK_PENALTY) : 0;
            return o("estimatedLoss", State.round(penalty + (left > 0 ? st.reward : 0)), "penalty", penalty,
                    "forfeitedReward", left > 0 ? st.reward : 0.0, "numberOfDaysRemaining", (left + DAY - 1) / DAY,
                    "amountToReceive", State.round(st.deposit - penalty));
        });

        // unstake after the lock: deposit and reward come back
        r.put(STAKING + "stake", q -> {
            User u = q.user;
            Stake st = activeStake(u);
            if (s.now() < st.lockEnds) throw err(400, "Your stake is locked for " + ((st.lockEnds - s.now() + DAY - 1) / DAY) + " more days");
            s.accrue(st);
            double back = State.round(st.deposit + st.reward);
            s.credit(u, s.wnt(), back);
            s.record(u, "Unstaking", "Internal", true, back, s.wnt(), 0, "CONFIRMED", null, "Unstaked WNT",
                    o("duration", durationText(st.lockCode), "amount", back, "walletAddress", s.depositAddress(u, s.wnt())));
            u.stake = null;
            return Router.ok(back, "Unstaked " + back + " WNT");
        });

        // leave early: the penalty is kept and the reward is forfeited
        r.put(STAKING + "stake/force-unlock", q -> {
            User u = q.user;
            Stake st = activeStake(u);
            if (s.now() >= st.lockEnds) throw err(400, "Your stake is already unlocked; unstake it instead");
            double penalty = State.round(st.deposit * State.FORCE_UNLOCK_PENALTY), back = State.round(st.deposit - penalty);
            s.credit(u, s.wnt(), back);
            s.record(u, "ForceUnlock", "Internal", true, back, s.wnt(), penalty, "CONFIRMED", null,
                    "Force unlock (penalty " + penalty + " WNT)", o("duration", durationText(st.lockCode), "amount", back,
                            "walletAddress", s.depositAddress(u, s.wnt())));
            u.stake = null;
            return Router.ok(back, "Unlocked " + back + " WNT after a penalty of " + penalty + " WNT");
        });

        // ---------------- reward booster ----------------
        r.get(V4 + "reward-booster/status/user/{userId}", q -> o("isEnabled", s.activePlan(WalletRoutes.self(q)) != null));

        r.get(V4 + "reward-booster/current/user/{userId}", q -> {
            BoosterPlan p = s.activePlan(WalletRoutes.self(q));
            if (p == null) throw err(404, "No active booster plan");
            long t = s.now();
            double earned = State.planInterest(p, t);
            return o("lockPeriodInMonths", p.months, "interestLoss", earned, "currency", "WNT", "daysLeft", daysLeft(p, t),
                    "boostReward", earned, "lockedReward", p.locked,
                    "rewardReturn", State.round(p.locked + State.planInterest(p, p.endsAt)));
        });

        r.post(V4 + "reward-booster/opt-in/user/{userId}", q -> {
            User u = WalletRoutes.self(q);
            if (s.activePlan(u) != null) throw err(400, "You already have an active booster plan");
            String period = lockPeriod(q.need("lockDuration"));
            BoosterPlan p = new BoosterPlan();
            p.id = State.uuid();
            p.lockPeriod = period;
            p.months = State.BOOSTER_MONTHS.get(period);
            p.apr = State.BOOSTER_APR.get(period);
            p.boosterStatus = q.s("boosterStatus");
            p.startedAt = s.now();
            p.endsAt = p.startedAt + p.months * 30 * DAY;
            p.locked = u.unclaimedMining; // unclaimed rewards move into the plan, and new ones follow
            u.unclaimedMining = 0;
            u.plans.add(0, p);
            return optJson(p);
        });

        r.post(V4 + "reward-booster/opt-out/user/{userId}", q -> {
            User u = WalletRoutes.self(q);
            BoosterPlan p = s.activePlan(u);
            if (p == null) throw err(400, "You have no active booster plan");
            p.status = "Cancelled";
            p.closedAt = s.now();
            u.unclaimedMining = State.round(u.unclaimedMining + p.locked);
            return optJson(p);
        });

        r.get(V4 + "reward-booster/aprs/{lockPeriod}", q -> {
            List<Object> l = new ArrayList<>();
            String wanted = q.p("lockPeriod");
            for (String period : State.BOOSTER_APR.keySet())
                if (!State.BOOSTER_APR.containsKey(wanted) || period.equals(wanted))
                    l.add(o("lockPeriod", period, "apr", State.BOOSTER_APR.get(period) * 100));
            return l;
        });

        r.post(V4 + "reward-booster/estimated-interest", q -> {
            String period = lockPeriod(q.need("duration"));
            double amount = q.d("amount"), apr = State.BOOSTER_APR.get(period);
            double interest = State.round(amount * apr * State.BOOSTER_MONTHS.get(period) * 30 / 365);
            return o("apr", apr * 100, "currency", "WNT", "estimatedInterest", interest, "totalEstimatedReturns", amount + interest);
        });

        r.get(V4 + "reward-booster/faq", q -> {
            List<String[]> faq = List.of(State.FAQ);
            return Router.page(faq, q.i("PageNumber", 1), q.i("PageSize", 10), f -> o("id", f[0], "question", f[1], "answer", f[2]));
        }).open();

        r.get(V4 + "reward-booster/active-plans/user/{userId}", q -> {
            long t = s.now();
            return Router.page(WalletRoutes.self(q).plans, q.i("PageNumber", 1), q.i("PageSize", 10), p -> o(
                    "id", p.id, "lockPeriodInMonths", p.months, "createdAtTimestamp", p.startedAt,
                    "lockUpStartDateTimestamp", p.startedAt, "lockUpEndDateTimestamp", p.endsAt,
                    "interestEarned", State.planInterest(p, p.closedAt > 0 ? p.closedAt : t), "currency", "WNT",
                    "lockedReward", p.locked, "daysLeft", daysLeft(p, t), "status", p.status));
        });

        // Interest accrues daily while a plan is active (LockReward); a finished plan pays out once
        // (RemitRewardToWallet). from/to are epoch milliseconds (seconds are accepted too).
        r.get(V4 + "reward-booster/rewards-history/user/{userId}", q -> {
            User u = WalletRoutes.self(q);
            String type = q.s("type"), plan = null;
            if (type != null && !type.equals("LockReward") && !type.equals("RemitRewardToWallet")) {
                plan = type; // the app sends a plan's id (cycleId) here: that plan's rewards
                type = null;
            }
            long from = millis(q.s("from"), 0), to = millis(q.s("to"), Long.MAX_VALUE), t = s.now();
            List<JsonObject> l = new ArrayList<>();
            for (BoosterPlan p : u.plans) {
                if (plan != null && !plan.equals(p.id)) continue;
                long until = Math.min(p.endsAt, p.closedAt > 0 ? p.closedAt : t);
                if (type == null || type.equals("LockReward")) {
                    for (long day = p.startedAt + DAY; day <= until; day += DAY)
                        if (day >= from && day <= to)
                            l.add(o("createdAtTimestamp", day, "interestEarned", State.round(p.locked * p.apr / 365), "currency", "WNT"));
                }
                if ((type == null || type.equals("RemitRewardToWallet")) && "Completed".equals(p.status) && p.closedAt >= from && p.closedAt <= to)
                    l.add(o("createdAtTimestamp", p.closedAt, "interestEarned", State.planInterest(p, p.endsAt), "currency", "WNT"));
            }
            l.sort((a, b) -> Double.compare(b.get("createdAtTimestamp").getAsDouble(), a.get("createdAtTimestamp").getAsDouble()));
            return Router.page(l, q.i("PageNumber", 1), q.i("PageSize", 10), x -> x);
        });
    }

    static int lockCode(String v) {
        try {
            int c = Integer.parseInt(v.trim());
            if (c >= 1 && c <= 5) return c;
        } catch (NumberFormatException ignored) {
        }
        throw err(400, "Duration must be a lock code from 1 (no lock) to 5 (twelve months)");
    }

    static String durationText(int code) { return code == 1 ? "No lock" : State.STAKE_MONTHS[code] + " Months"; }

    static JsonObject button(boolean enabled, boolean show) { return o("buttonState", enabled ? "Enable" : "Disable", "show", show); }

    static double score(Stake st) { return State.round(st.deposit * (1 + State.STAKE_MONTHS[st.lockCode] / 12.0)); }

    static Stake activeStake(User u) {
        if (u.stake == null || u.stake.deposit <= 0) throw err(400, "You have no active stake");
        return u.stake;
    }

    static String lockPeriod(String v) {
        for (String p : State.BOOSTER_MONTHS.keySet())
            if (p.equalsIgnoreCase(v) || String.valueOf(State.BOOSTER_MONTHS.get(p)).equals(v)) return p;
        throw err(400, "Lock period must be one of " + State.BOOSTER_MONTHS.keySet());
    }

    static int daysLeft(BoosterPlan p, long t) {
        if (!"Active".equals(p.status)) return 0;
        return (int) ((Math.max(0, p.endsAt - t) + DAY - 1) / DAY);
    }

    static JsonObject optJson(BoosterPlan p) {
        return o("expectedReleasePeriod", p.endsAt, "durationInMonths", p.months,
                "lockStartedAt", p.startedAt, "boosterStatus", p.status);
    }

    static long millis(String v, long def) {
        if (v == null) return def;
        long x = (long) Double.parseDouble(v);
        return x < 100_000_000_000L ? x * 1000 : x;
    }
}

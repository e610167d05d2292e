/*
 * Keeps a single scoreboard in the static field sb, which the constructor fills with up to
 * fourteen sidebar lines and eleven rank teams whose prefixes come from Main.cfg. sendToPlayer
 * sorts every online player into one team by checking permissions in a fixed order, then shows sb
 * to the given player. The constructor must run before sendToPlayer, because sb is only assigned
 * there. Building another Score replaces sb with a new board, and only players passed to
 * sendToPlayer afterwards receive it.
 */
package de.IxriDor.lobby.listener;

import de.IxriDor.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Builds the sidebar scoreboard and the rank teams for the tab list from the config.
 */
public class Score
{
    /**
     * Static and shared, so every player shown this board sees the same sidebar lines and the same
     * team membership.
     */
    public static Scoreboard sb;
    
    public Score()
    {
        sb = Bukkit.getScoreboardManager().getNewScoreboard();
        // With the "dummy" criterion, scores change only when code sets them.
        Objective o = sb.registerNewObjective("Scoreboard", "dummy");
        o.setDisplayName(Main.cfg.get("Scoreboard.Title").toString().replaceAll("&", "§"));
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Lines are checked from score 14 down to 1, and the sidebar lists higher scores first. If
        // only 14 and 1 are enabled, two lines show with no gap between them. Two lines with the
        // same text are one score entry: if 5 and 3 both read "&7", a single line remains with
        // score 3.
        if (Main.cfg.getBoolean("Scoreboard.14.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.14.Text").toString().replaceAll("&", "§")).setScore(14);
        }
        if (Main.cfg.getBoolean("Scoreboard.13.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.13.Text").toString().replaceAll("&", "§")).setScore(13);
        }
        if (Main.cfg.getBoolean("Scoreboard.12.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.12.Text").toString().replaceAll("&", "§")).setScore(12);
        }
        if (Main.cfg.getBoolean("Scoreboard.11.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.11.Text").toString().replaceAll("&", "§")).setScore(11);
        }
        if (Main.cfg.getBoolean("Scoreboard.10.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.10.Text").toString().replaceAll("&", "§")).setScore(10);
        }
        if (Main.cfg.getBoolean("Scoreboard.9.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.9.Text").toString().replaceAll("&", "§")).setScore(9);
        }
        if (Main.cfg.getBoolean("Scoreboard.8.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.8.Text").toString().replaceAll("&", "§")).setScore(8);
        }
        if (Main.cfg.getBoolean("Scoreboard.7.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.7.Text").toString().replaceAll("&", "§")).setScore(7);
        }
        if (Main.cfg.getBoolean("Scoreboard.6.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.6.Text").toString().replaceAll("&", "§")).setScore(6);
        }
        if (Main.cfg.getBoolean("Scoreboard.5.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.5.Text").toString().replaceAll("&", "§")).setScore(5);
        }
        if (Main.cfg.getBoolean("Scoreboard.4.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.4.Text").toString().replaceAll("&", "§")).setScore(4);
        }
        if (Main.cfg.getBoolean("Scoreboard.3.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.3.Text").toString().replaceAll("&", "§")).setScore(3);
        }
        if (Main.cfg.getBoolean("Scoreboard.2.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.2.Text").toString().replaceAll("&", "§")).setScore(2);
        }
        if (Main.cfg.getBoolean("Scoreboard.1.enable")) {
            o.getScore(Main.cfg.get("Scoreboard.1.Text").toString().replaceAll("&", "§")).setScore(1);
        }

        // The two-digit prefixes make alphabetical order follow rank order, from 00owner to
        // 10spieler; "10" sorts after "09" because both have two digits.
        Team owner = sb.registerNewTeam("00owner");
        Team admin = sb.registerNewTeam("01admin");
        Team srmoderator = sb.registerNewTeam("02srmoderator");
        Team developer = sb.registerNewTeam("03developer");
        Team moderator = sb.registerNewTeam("04moderator");
        Team supporter = sb.registerNewTeam("05supporter");
        Team youtuber = sb.registerNewTeam("06youtuber");
        Team premplus = sb.registerNewTeam("07premplus");
        Team ultra = sb.registerNewTeam("08ultra");
        Team premium = sb.registerNewTeam("09premium");
        Team spieler = sb.registerNewTeam("10spieler");

        // Each prefix is read from Tablist.<Rank>.Prefix with every '&' turned into '§'. A missing
        // key fails on toString() and stops the constructor.
        owner.setPrefix(Main.cfg.get("Tablist.Owner.Prefix").toString().replaceAll("&", "§"));
        admin.setPrefix(Main.cfg.get("Tablist.Admin.Prefix").toString().replaceAll("&", "§"));
        srmoderator.setPrefix(Main.cfg.get("Tablist.SrMod.Prefix").toString().replaceAll("&", "§"));
        developer.setPrefix(Main.cfg.get("Tablist.Dev.Prefix").toString().replaceAll("&", "§"));
        moderator.setPrefix(Main.cfg.get("Tablist.Mod.Prefix").toString().replaceAll("&", "§"));
        supporter.setPrefix(Main.cfg.get("Tablist.Sup.Prefix").toString().replaceAll("&", "§"));
        youtuber.setPrefix(Main.cfg.get("Tablist.YouTuber.Prefix").toString().replaceAll("&", "§"));
        premplus.setPrefix(Main.cfg.get("Tablist.PremiumPlus.Prefix").toString().replaceAll("&", "§"));
        ultra.setPrefix(Main.cfg.get("Tablist.Ultra.Prefix").toString().replaceAll("&", "§"));
        premium.setPrefix(Main.cfg.get("Tablist.Premium.Prefix").toString().replaceAll("&", "§"));
        spieler.setPrefix(Main.cfg.get("Tablist.Spieler.Prefix").toString().replaceAll("&", "§"));
    }

    /**
     * Reassigns every online player, not just p. The first permission that matches wins, so a
     * player holding both the Owner and Admin permissions goes to 00owner, and a player with none
     * goes to 10spieler.
     */
    public void sendToPlayer(Player p)
    {
        for (Player all : Bukkit.getOnlinePlayers()) {
            if (all.hasPermission(Main.cfg.get("Tablist.Owner.Permission").toString())) {
                sb.getTeam("00owner").addEntry(all.getName());
            } else if (all.hasPermission(Main.cfg.get("Tablist.Admin.Permission").toString())) {
                sb.getTeam("01admin").addEntry(all.getName());
            } else if (all.hasPermission(Main.cfg.get("Tablist.SrMod.Permission").toString())) {
                sb.getTeam("02srmoderator").addEntry(all.getName());
            } else if (all.hasPermission(Main.cfg.get("Tablist.Dev.Permission").toString())) {
                sb.getTeam("03developer").addEntry(all.getName());
            } else if (all.hasPermission(Main.cfg.get("Tablist.Mod.Permission").toString())) {
                sb.getTeam("04moderator").addEntry(all.getName());
            } else if (all.hasPermission(Main.cfg.get("Tablist.Sup.Permission").toString())) {
                sb.getTeam("05supporter").addEntry(all.getName());
            } else if (all.hasPermission(Main.cfg.get("Tablist.YouTuber.Permission").toString())) {
                sb.getTeam("06youtuber").addEntry(all.getName());
            } else if (all.hasPermission(Main.cfg.get("Tablist.PremiumPlus.Permission").toString())) {
                sb.getTeam("07premplus").addEntry(all.getName());
            } else if (all.hasPermission(Main.cfg.get("Tablist.Ultra.Permission").toString())) {
                sb.getTeam("08ultra").addEntry(all.getName());   
            } else if (all.hasPermission(Main.cfg.get("Tablist.Premium.Permission").toString())) {
                sb.getTeam("09premium").addEntry(all.getName());
            } else {
                sb.getTeam("10spieler").addEntry(all.getName());
            }
        }
        // Only p is switched to sb here. Players already showing sb see the team changes because
        // they share the same object.
        p.setScoreboard(sb);
    }
}

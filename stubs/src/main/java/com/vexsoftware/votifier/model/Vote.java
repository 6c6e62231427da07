// Stand-in for Votifier's vote (com.vexsoftware.votifier.model.Vote): what a voting site sends.
package com.vexsoftware.votifier.model;

/**
 * Unlike Votifier's Vote, only the username has a getter, and there are no setters.
 */
public class Vote {
    private String serviceName;
    private String username;
    private String address;
    private String timeStamp;

    public Vote(String serviceName, String username, String address, String timeStamp) {
        this.serviceName = serviceName;
        this.username = username;
        this.address = address;
        this.timeStamp = timeStamp;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "Vote (from:" + serviceName + " username:" + username + " address:" + address + " timeStamp:" + timeStamp + ")";
    }
}

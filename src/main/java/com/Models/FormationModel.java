/*
 * Holds one lineup formation: its lineup_formation_id and formation text as strings, plus an int
 * position.
 */
package com.Models;

import java.io.Serializable;

public class FormationModel implements Serializable {

    private static final long serialVersionUID = -304493761648609042L;
    private String lineup_formation_id;
    private String formation;
    /**
     * position starts at 0 until setPosition or a mapper sets it, and nothing here ties it to the
     * formation text.
     */
    private int position = 0;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLineup_formation_id() {
        return lineup_formation_id;
    }

    public void setLineup_formation_id(String lineup_formation_id) {
        this.lineup_formation_id = lineup_formation_id;
    }

    public String getFormation() {
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }
}

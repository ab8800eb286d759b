/*
 * Plain settings object whose public fields default to craftStacksCount 9, all three flags true
 * and both keyword lists empty.
 */
package com.welvonor.boundlessblocks.config;

import java.util.ArrayList;
import java.util.List;

public class Config {
    public int craftStacksCount = 9;
    public boolean showCanBeInfiniteTooltips = true;
    public boolean allowUnpacking = true;
    public boolean removePickedBlocks = true;
    public List<String> allowedKeywords = new ArrayList<>();
    public List<String> blacklistedKeywords = new ArrayList<>();
}

// Stands in for the tooltip mod's TooltipState.
package dev.obscuria.tooltips.client;

public class TooltipState {
}

package tradeapp;

/**
 * The controller of TradeFrame, cleaned up after Escape closes the frame (EnterEscapeListener).
 */
abstract class FrameController {

    abstract void cleanup();
}

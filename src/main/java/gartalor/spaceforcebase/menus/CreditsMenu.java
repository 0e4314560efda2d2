/*
 * Credits screen, built once in startUp as a column of centred text lines added to the menu's
 * items. Each entry is a heading followed by one or more name or source lines.
 */
package gartalor.spaceforcebase.menus;

import gartalor.GamePackage.GameApplication;

public class CreditsMenu extends MenuISF {


  @Override
  public void startUp() {
    super.startUp();

    int currLine = MenuText.getMenuTextSize() + 17;
    // Breaks grow with the text size and screen height. Example: at screen height 800, SH/400 is
    // 2, so a line break is the text size plus 5; SH/30 is 26, so a paragraph break is the text
    // size plus 34.
    int LINE_BREAK = MenuText.getMenuTextSize() + GameApplication.getSH() / 400 + 3;
    int PARAGRAPH_BREAK = MenuText.getMenuTextSize() + GameApplication.getSH() / 30 + 8;

    menuItems.add(new MenuText("CREDITS", currLine, null));
    currLine += LINE_BREAK - 5;
    // Every entry below passes a fixed vertical position, about 30 between lines and 70 between
    // paragraphs.
    menuItems.add(new MenuText("-------------", 70, null));

    currLine += PARAGRAPH_BREAK;
    menuItems.add(new MenuText("PROGRAMMING", 140, null));
    currLine += LINE_BREAK;
    menuItems.add(new MenuText("Dana Reed", 170, null));

    currLine += PARAGRAPH_BREAK;
    menuItems.add(new MenuText("MUSIC & SOUNDS FROM:", 245, null));
    currLine += LINE_BREAK;
    menuItems.add(new MenuText("composer.example", 275, null));
    currLine += LINE_BREAK;
    menuItems.add(new MenuText("incompetech.com", 305, null));
    currLine += LINE_BREAK;
    menuItems.add(new MenuText("partnersinrhyme.com", 335, null));

    currLine += PARAGRAPH_BREAK;
    menuItems.add(new MenuText("EXPLOSION ANIMATION", 405, null));
    currLine += LINE_BREAK;
    menuItems.add(new MenuText("fxartist.example/blog", 435, null));

    currLine += PARAGRAPH_BREAK;
    menuItems.add(new MenuText("MARIA ORSIC VOICE", 505, null));
    currLine += LINE_BREAK;
    menuItems.add(new MenuText("Robin Hale", 535, null));

    currLine += PARAGRAPH_BREAK;
    menuItems.add(new MenuText("OTHER GRAPHICS", 605, null));
    currLine += LINE_BREAK;
    menuItems.add(new MenuText("Dana Reed", 635, null));


  }
}

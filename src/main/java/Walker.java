/*
 * Moves and draws the ball for two three-player teams, reading and writing the flags, positions
 * and scores held in the shared GameState. Each paint call runs at most one of three sequences: a
 * pass to a teammate, a penalty shot with a random outcome, or a goal kick to a chosen player. It
 * then checks for keeper catches and for the ball leaving the field, turns the spin frame and
 * draws the ball. move turns a start and an end point into a step count and per-step offsets, then
 * sets moving and sets phase to 1. advance applies one step per call, scrolling fieldX/fieldY
 * instead of the ball while the ball is in the middle band. Pass and goal-kick sequences keep
 * stepping in phase 1 until phase becomes 2 or 3, which clears the pass flags and targeted marks.
 */
import javax.microedition.lcdui.Graphics;

public class Walker {

    /**
     * Shared match state that every method reads and writes: the ball, both teams, field offsets,
     * scores and the sequence flags.
     */
    GameState game;
    /**
     * Fixed position used to draw a free ball; nothing in this class changes it after
     * construction.
     */
    int x, y;
    /**
     * Ball animation frame, kept in 0..3 by paint while the ball is in play.
     */
    int frame;
    /**
     * 0 is idle and 1 means stepping, which move sets; 2 and 3 end a user pass and an opponent
     * pass, and 2 also ends a goal kick.
     */
    int phase;
    /**
     * Stores the shared state and the draw position; the movement fields start at 0 and false.
     */
    Walker(GameState game,int x,int y){
        this.game=game;
        this.x=x;
        this.y=y;
    }
    /**
     * Per-step pixel offsets that advance subtracts from the ball position; only move sets them.
     */
    int stepX, stepY;
    /**
     * Steps left in the current move; only the penalty path counts it down.
     */
    int moveCount;
    /**
     * True from move until a phase 2/3 reset or the end of the penalty countdown; every
     * target-choosing branch requires it to be false, so a move is set up once.
     */
    boolean moving;

    /**
     * Called once per frame; it both changes game state and draws, so each call advances the
     * active sequence by at most one step.
     */
    public void paint(Graphics g){

        // If neither pass flag is set, no target is chosen, but the phase handling at the end of
        // this block still runs.
        if(game.passActive&&!game.playPhaseComplete){//---------pass sequencing
             // Both stay 0 if the passer's index is outside 0..2, so every comparison below is
             // then made against player 0.
             int mate1=0,mate2=0;
            if(game.passTaken){

                // mate1 and mate2 are the two indices other than the passer, the lower one first.
                if(game.activePlayer==0){mate1=1;mate2=2;}else if(game.activePlayer==1){mate1=0;mate2=2;}else if(game.activePlayer==2){mate1=0;mate2=1;}
                
                // The passer's state picks the axis and direction of the search: states 1 and 2
                // compare x, states 3 and 4 compare y.
                if(game.players[game.activePlayer].state==1&&!moving){
                    
                    // fieldX is added on both sides of each comparison, so it cancels and the
                    // tests are in field coordinates. State 1 prefers a mate with a smaller x.
                    // Here the passer is ahead of both, so the nearer of the two, the one with the
                    // larger x, is chosen.
                    if(game.fieldX+game.players[game.activePlayer].x>game.fieldX+game.players[mate1].x&&game.fieldX+game.players[game.activePlayer].x>game.fieldX+game.players[mate2].x){
                        if(game.fieldX+game.players[mate1].x>game.fieldX+game.players[mate2].x){
                            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
                            game.players[mate1].targeted=true;
                        }else if(game.fieldX+game.players[mate1].x<game.fieldX+game.players[mate2].x){
                            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
                        game.players[mate2].targeted=true;

                        }
                    }else if(game.fieldX+game.players[game.activePlayer].x<game.fieldX+game.players[mate1].x&&game.fieldX+game.players[game.activePlayer].x<game.fieldX+game.players[mate2].x){
                        // The passer is behind both mates, so the pass goes the other way. The
                        // mate with the smaller x is chosen, the passer is placed beside the ball
                        // and it turns to state 2.
                        if(game.fieldX+game.players[mate1].x<game.fieldX+game.players[mate2].x){

                            // Simplifies to x = ball.x - 15; for example ball.x 200 and x 190
                            // gives 190 - (15 - 10) = 185.
                            game.players[game.activePlayer].x = game.players[game.activePlayer].x - (15-(game.ball.x - game.players[game.activePlayer].x));
                            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
                            game.players[mate1].targeted=true;
                            // After the switch to state 2, the next pass searches toward larger x
                            // first.
                            game.players[game.activePlayer].state=2;                                   
                    }else if(game.fieldX+game.players[mate1].x>game.fieldX+game.players[mate2].x){
                            game.players[game.activePlayer].x = game.players[game.activePlayer].x - (15-(game.ball.x - game.players[game.activePlayer].x));
                            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
                game.players[mate2].targeted=true;
                game.players[game.activePlayer].state=2;
                    }
                }else if(game.fieldX+game.players[game.activePlayer].x>game.fieldX+game.players[mate1].x&&game.fieldX+game.players[game.activePlayer].x<game.fieldX+game.players[mate2].x){
                       move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
            game.players[mate1].targeted=true;
                    }else if(game.fieldX+game.players[game.activePlayer].x>game.fieldX+game.players[mate2].x&&game.fieldX+game.players[game.activePlayer].x<game.fieldX+game.players[mate1].x){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
                        game.players[mate2].targeted=true;
                    }
                          

            }else if(game.players[game.activePlayer].state==2 &&!moving){
                   // State 2 mirrors state 1 and prefers a mate with a larger x. When behind both,
                   // the nearer mate (smaller x) is chosen; when ahead of both, the passer turns
                   // back to the nearer mate (larger x) and switches to state 1.
                   if(game.fieldX+game.players[game.activePlayer].x<game.fieldX+game.players[mate1].x&&game.fieldX+game.players[game.activePlayer].x<game.fieldX+game.players[mate2].x){
                    if(game.fieldX+game.players[mate1].x<game.fieldX+game.players[mate2].x){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
                            game.players[mate1].targeted=true;
                    }else if(game.fieldX+game.players[mate1].x>game.fieldX+game.players[mate2].x){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
                game.players[mate2].targeted=true;
                    }
                   }else if(game.fieldX+game.players[game.activePlayer].x>game.fieldX+game.players[mate1].x&&game.fieldX+game.players[game.activePlayer].x>game.fieldX+game.players[mate2].x){
                    if(game.fieldX+game.players[mate1].x>game.fieldX+game.players[mate2].x){
                        // Simplifies to x = ball.x + 15; for example ball.x 200 and x 210 gives
                        // 210 + (15 - 10) = 215.
                        game.players[game.activePlayer].x = game.players[game.activePlayer].x + (15-(game.players[game.activePlayer].x - game.ball.x));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
            game.players[mate1].targeted=true;
        game.players[game.activePlayer].state=1;
                
                    }else if(game.fieldX+game.players[mate1].x<game.fieldX+game.players[mate2].x){
                        game.players[game.activePlayer].x = game.players[game.activePlayer].x + (15-(game.players[game.activePlayer].x - game.ball.x));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
            game.players[mate2].targeted=true;
        game.players[game.activePlayer].state=1;

                    }
                  }else if(game.fieldX+game.players[game.activePlayer].x<game.fieldX+game.players[mate1].x&&game.fieldX+game.players[game.activePlayer].x>game.fieldX+game.players[mate2].x){
                       // The passer is between the mates, so the mate with the larger x is chosen.
                       move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
            game.players[mate1].targeted=true;
                    }else if(game.fieldX+game.players[game.activePlayer].x<game.fieldX+game.players[mate2].x&&game.fieldX+game.players[game.activePlayer].x>game.fieldX+game.players[mate1].x){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
                        game.players[mate2].targeted=true;
                    }

            }else if(game.players[game.activePlayer].state==3&&!moving){
                 // State 3 makes the same choice on y and prefers mates with a smaller y. When the
                 // passer's y is larger than both, the larger of the two mates' y values is
                 // chosen.
                 if(game.fieldY+game.players[game.activePlayer].y>game.fieldY+game.players[mate1].y&&game.fieldY+game.players[game.activePlayer].y>game.fieldY+game.players[mate2].y){
                    if(game.fieldY+game.players[mate1].y>game.fieldY+game.players[mate2].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
                            game.players[mate1].targeted=true;
                    }else if(game.fieldY+game.players[mate1].y<game.fieldY+game.players[mate2].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
                game.players[mate2].targeted=true;
                    }
                }else if(game.fieldY+game.players[game.activePlayer].y<game.fieldY+game.players[mate1].y&&game.fieldY+game.players[game.activePlayer].y<game.fieldY+game.players[mate2].y){
                    if(game.fieldY+game.players[mate1].y<game.fieldY+game.players[mate2].y){
                        // Simplifies to y = ball.y - 5, a 5-pixel offset where the x states use
                        // 15; for example ball.y 120 and y 118 gives 118 - 3 = 115. The passer
                        // then switches to state 4.
                        game.players[game.activePlayer].y = game.players[game.activePlayer].y - (5-(game.ball.y - game.players[game.activePlayer].y));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
            game.players[mate1].targeted=true;
        game.players[game.activePlayer].state=4;
                
                    }else if(game.fieldY+game.players[mate1].y>game.fieldY+game.players[mate2].y){
                        game.players[game.activePlayer].y = game.players[game.activePlayer].y - (5-(game.ball.y - game.players[game.activePlayer].y));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
            game.players[mate2].targeted=true;
        game.players[game.activePlayer].state=4;

                    }
                }else if(game.fieldY+game.players[game.activePlayer].y>game.fieldY+game.players[mate1].y&&game.fieldY+game.players[game.activePlayer].y<game.fieldY+game.players[mate2].y){
                       // Between the mates on y, the mate with the smaller y gets the ball.
                       move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
                            game.players[mate1].targeted=true;
                    }else if(game.fieldY+game.players[game.activePlayer].y>game.fieldY+game.players[mate2].y&&game.fieldY+game.players[game.activePlayer].y<game.fieldY+game.players[mate1].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
                game.players[mate2].targeted=true;
                    }

          }else if(game.players[game.activePlayer].state==4&&!moving){

                // State 4 mirrors state 3 and prefers mates with a larger y. When both mates have
                // a smaller y, the passer is set to ball.y + 20 and switches to state 3.
                if(game.fieldY+game.players[game.activePlayer].y<game.fieldY+game.players[mate1].y&&game.fieldY+game.players[game.activePlayer].y<game.fieldY+game.players[mate2].y){
                    if(game.fieldY+game.players[mate1].y<game.fieldY+game.players[mate2].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
            game.players[mate1].targeted=true;
                    }else if(game.fieldY+game.players[mate1].y>game.fieldY+game.players[mate2].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
                game.players[mate2].targeted=true;
                    }
                }else if(game.fieldY+game.players[game.activePlayer].y>game.fieldY+game.players[mate1].y&&game.fieldY+game.players[game.activePlayer].y>game.fieldY+game.players[mate2].y){
                    if(game.fieldY+game.players[mate1].y>game.fieldY+game.players[mate2].y){
                        // Simplifies to y = ball.y + 20; for example ball.y 150 and y 160 gives
                        // 160 + (20 - 10) = 170.
                        game.players[game.activePlayer].y = game.players[game.activePlayer].y + (20-(game.players[game.activePlayer].y - game.ball.y));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
            game.players[mate1].targeted=true;
        game.players[game.activePlayer].state=3;

                    }else if(game.fieldY+game.players[mate1].y<game.fieldY+game.players[mate2].y){
                        game.players[game.activePlayer].y = game.players[game.activePlayer].y + (20-(game.players[game.activePlayer].y - game.ball.y));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
            game.players[mate2].targeted=true;
        game.players[game.activePlayer].state=3;
                    }
                }else if(game.fieldY+game.players[game.activePlayer].y<game.fieldY+game.players[mate1].y&&game.fieldY+game.players[game.activePlayer].y>game.fieldY+game.players[mate2].y){
                       move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate1].x,game.fieldY+game.players[mate1].y);
            game.players[mate1].targeted=true;
                    }else if(game.fieldY+game.players[game.activePlayer].y<game.fieldY+game.players[mate2].y&&game.fieldY+game.players[game.activePlayer].y>game.fieldY+game.players[mate1].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[mate2].x,game.fieldY+game.players[mate2].y);
                        game.players[mate2].targeted=true;
                    }

            }

            }else if(game.aiPassTaken){
                 // The opponents' pass repeats the same search on aiPlayers, with activeDefender
                 // as the passer and dir in place of state. The user pass is tested first, so if
                 // passTaken and aiPassTaken are both set, only the user pass is handled.
                 if(game.activeDefender==0){mate1=1;mate2=2;}else if(game.activeDefender==1){mate1=0;mate2=2;}else if(game.activeDefender==2){mate1=0;mate2=1;}

                // dir 1 prefers a mate with a smaller x, as state 1 does.
                if(game.aiPlayers[game.activeDefender].dir==1&&!moving){

                    if(game.fieldX+game.aiPlayers[game.activeDefender].x>game.fieldX+game.aiPlayers[mate1].x&&game.fieldX+game.aiPlayers[game.activeDefender].x>game.fieldX+game.aiPlayers[mate2].x){
                        if(game.fieldX+game.aiPlayers[mate1].x>game.fieldX+game.aiPlayers[mate2].x){
                            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
                            game.aiPlayers[mate1].targeted=true;
                        }else if(game.fieldX+game.aiPlayers[mate1].x<game.fieldX+game.aiPlayers[mate2].x){
                            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
                        game.aiPlayers[mate2].targeted=true;

                        }
                    }else if(game.fieldX+game.aiPlayers[game.activeDefender].x<game.fieldX+game.aiPlayers[mate1].x&&game.fieldX+game.aiPlayers[game.activeDefender].x<game.fieldX+game.aiPlayers[mate2].x){
                        if(game.fieldX+game.aiPlayers[mate1].x<game.fieldX+game.aiPlayers[mate2].x){

                            // Same placement as on the user side: x becomes ball.x - 15 before dir
                            // switches to 2.
                            game.aiPlayers[game.activeDefender].x = game.aiPlayers[game.activeDefender].x - (15-(game.ball.x - game.aiPlayers[game.activeDefender].x));
                            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
                            game.aiPlayers[mate1].targeted=true;
                            game.aiPlayers[game.activeDefender].dir=2;
                    }else if(game.fieldX+game.aiPlayers[mate1].x>game.fieldX+game.aiPlayers[mate2].x){
                            game.aiPlayers[game.activeDefender].x = game.aiPlayers[game.activeDefender].x - (15-(game.ball.x - game.aiPlayers[game.activeDefender].x));
                            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
                game.aiPlayers[mate2].targeted=true;
                game.aiPlayers[game.activeDefender].dir=2;
                    }
                }else if(game.fieldX+game.aiPlayers[game.activeDefender].x>game.fieldX+game.aiPlayers[mate1].x&&game.fieldX+game.aiPlayers[game.activeDefender].x<game.fieldX+game.aiPlayers[mate2].x){
                       move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
            game.aiPlayers[mate1].targeted=true;
                    }else if(game.fieldX+game.aiPlayers[game.activeDefender].x>game.fieldX+game.aiPlayers[mate2].x&&game.fieldX+game.aiPlayers[game.activeDefender].x<game.fieldX+game.aiPlayers[mate1].x){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
                        game.aiPlayers[mate2].targeted=true;
                    }


            }else if(game.aiPlayers[game.activeDefender].dir==2 &&!moving){
                   // dir 2 prefers a larger x; passing back over the passer sets x to ball.x + 15
                   // and dir to 1.
                   if(game.fieldX+game.aiPlayers[game.activeDefender].x<game.fieldX+game.aiPlayers[mate1].x&&game.fieldX+game.aiPlayers[game.activeDefender].x<game.fieldX+game.aiPlayers[mate2].x){
                    if(game.fieldX+game.aiPlayers[mate1].x<game.fieldX+game.aiPlayers[mate2].x){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
                            game.aiPlayers[mate1].targeted=true;
                    }else if(game.fieldX+game.aiPlayers[mate1].x>game.fieldX+game.aiPlayers[mate2].x){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
                game.aiPlayers[mate2].targeted=true;
                    }
                   }else if(game.fieldX+game.aiPlayers[game.activeDefender].x>game.fieldX+game.aiPlayers[mate1].x&&game.fieldX+game.aiPlayers[game.activeDefender].x>game.fieldX+game.aiPlayers[mate2].x){
                    if(game.fieldX+game.aiPlayers[mate1].x>game.fieldX+game.aiPlayers[mate2].x){
                        game.aiPlayers[game.activeDefender].x = game.aiPlayers[game.activeDefender].x + (15-(game.aiPlayers[game.activeDefender].x - game.ball.x));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
            game.aiPlayers[mate1].targeted=true;
        game.aiPlayers[game.activeDefender].dir=1;

                    }else if(game.fieldX+game.aiPlayers[mate1].x<game.fieldX+game.aiPlayers[mate2].x){
                        game.aiPlayers[game.activeDefender].x = game.aiPlayers[game.activeDefender].x + (15-(game.aiPlayers[game.activeDefender].x - game.ball.x));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
            game.aiPlayers[mate2].targeted=true;
        game.aiPlayers[game.activeDefender].dir=1;

                    }
                  }else if(game.fieldX+game.aiPlayers[game.activeDefender].x<game.fieldX+game.aiPlayers[mate1].x&&game.fieldX+game.aiPlayers[game.activeDefender].x>game.fieldX+game.aiPlayers[mate2].x){
                       move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
            game.aiPlayers[mate1].targeted=true;
                    }else if(game.fieldX+game.aiPlayers[game.activeDefender].x<game.fieldX+game.aiPlayers[mate2].x&&game.fieldX+game.aiPlayers[game.activeDefender].x>game.fieldX+game.aiPlayers[mate1].x){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
                        game.aiPlayers[mate2].targeted=true;
                    }

            }else if(game.aiPlayers[game.activeDefender].dir==3&&!moving){
                 // dir 3 and dir 4 follow states 3 and 4 on y, with the same 5 and 20 pixel
                 // offsets.
                 if(game.fieldY+game.aiPlayers[game.activeDefender].y>game.fieldY+game.aiPlayers[mate1].y&&game.fieldY+game.aiPlayers[game.activeDefender].y>game.fieldY+game.aiPlayers[mate2].y){
                    if(game.fieldY+game.aiPlayers[mate1].y>game.fieldY+game.aiPlayers[mate2].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
                            game.aiPlayers[mate1].targeted=true;
                    }else if(game.fieldY+game.aiPlayers[mate1].y<game.fieldY+game.aiPlayers[mate2].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
                game.aiPlayers[mate2].targeted=true;
                    }
                }else if(game.fieldY+game.aiPlayers[game.activeDefender].y<game.fieldY+game.aiPlayers[mate1].y&&game.fieldY+game.aiPlayers[game.activeDefender].y<game.fieldY+game.aiPlayers[mate2].y){
                    if(game.fieldY+game.aiPlayers[mate1].y<game.fieldY+game.aiPlayers[mate2].y){
                        game.aiPlayers[game.activeDefender].y = game.aiPlayers[game.activeDefender].y - (5-(game.ball.y - game.aiPlayers[game.activeDefender].y));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
            game.aiPlayers[mate1].targeted=true;
        game.aiPlayers[game.activeDefender].dir=4;

                    }else if(game.fieldY+game.aiPlayers[mate1].y>game.fieldY+game.aiPlayers[mate2].y){
                        game.aiPlayers[game.activeDefender].y = game.aiPlayers[game.activeDefender].y - (5-(game.ball.y - game.aiPlayers[game.activeDefender].y));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
            game.aiPlayers[mate2].targeted=true;
        game.aiPlayers[game.activeDefender].dir=4;

                    }
                }else if(game.fieldY+game.aiPlayers[game.activeDefender].y>game.fieldY+game.aiPlayers[mate1].y&&game.fieldY+game.aiPlayers[game.activeDefender].y<game.fieldY+game.aiPlayers[mate2].y){
                       move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
                            game.aiPlayers[mate1].targeted=true;
                    }else if(game.fieldY+game.aiPlayers[game.activeDefender].y>game.fieldY+game.aiPlayers[mate2].y&&game.fieldY+game.aiPlayers[game.activeDefender].y<game.fieldY+game.aiPlayers[mate1].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
                game.aiPlayers[mate2].targeted=true;
                    }

          }else if(game.aiPlayers[game.activeDefender].dir==4&&!moving){

                // dir 4 prefers a larger y; a pass back toward smaller y sets y to ball.y + 20 and
                // dir to 3.
                if(game.fieldY+game.aiPlayers[game.activeDefender].y<game.fieldY+game.aiPlayers[mate1].y&&game.fieldY+game.aiPlayers[game.activeDefender].y<game.fieldY+game.aiPlayers[mate2].y){
                    if(game.fieldY+game.aiPlayers[mate1].y<game.fieldY+game.aiPlayers[mate2].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
            game.aiPlayers[mate1].targeted=true;
                    }else if(game.fieldY+game.aiPlayers[mate1].y>game.fieldY+game.aiPlayers[mate2].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
                game.aiPlayers[mate2].targeted=true;
                    }
                }else if(game.fieldY+game.aiPlayers[game.activeDefender].y>game.fieldY+game.aiPlayers[mate1].y&&game.fieldY+game.aiPlayers[game.activeDefender].y>game.fieldY+game.aiPlayers[mate2].y){
                    if(game.fieldY+game.aiPlayers[mate1].y>game.fieldY+game.aiPlayers[mate2].y){
                        game.aiPlayers[game.activeDefender].y = game.aiPlayers[game.activeDefender].y + (20-(game.aiPlayers[game.activeDefender].y - game.ball.y));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
            game.aiPlayers[mate1].targeted=true;
        game.aiPlayers[game.activeDefender].dir=3;

                    }else if(game.fieldY+game.aiPlayers[mate1].y<game.fieldY+game.aiPlayers[mate2].y){
                        game.aiPlayers[game.activeDefender].y = game.aiPlayers[game.activeDefender].y + (20-(game.aiPlayers[game.activeDefender].y - game.ball.y));
            move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
            game.aiPlayers[mate2].targeted=true;
        game.aiPlayers[game.activeDefender].dir=3;
                    }
                }else if(game.fieldY+game.aiPlayers[game.activeDefender].y<game.fieldY+game.aiPlayers[mate1].y&&game.fieldY+game.aiPlayers[game.activeDefender].y>game.fieldY+game.aiPlayers[mate2].y){
                       move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate1].x,game.fieldY+game.aiPlayers[mate1].y);
            game.aiPlayers[mate1].targeted=true;
                    }else if(game.fieldY+game.aiPlayers[game.activeDefender].y<game.fieldY+game.aiPlayers[mate2].y&&game.fieldY+game.aiPlayers[game.activeDefender].y>game.fieldY+game.aiPlayers[mate1].y){
                        move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[mate2].x,game.fieldY+game.aiPlayers[mate2].y);
                        game.aiPlayers[mate2].targeted=true;
                    }

            }

            }

            // Runs on every frame of the pass. Phase 1 takes one step per paint and ignores
            // moveCount, so the ball keeps travelling until phase changes to 2 or 3.
            if(phase==1){
                        advance();
                    }
                    else if(phase==2){
                        // Phase 2 ends a user pass. Clearing moving lets a later pass choose a new
                        // target, and the targeted marks on all three players are dropped.
                        game.passActive=false;
                        game.passTaken=false;
                        moving=false;
                        game.players[0].targeted=false;
                        game.players[1].targeted=false;
                        game.players[2].targeted=false;
                        phase=0;
                    }else if(phase==3){
                        // Phase 3 does the same for an opponent pass, resetting aiPassTaken and
                        // the aiPlayers marks.
                        game.passActive=false;
                        game.aiPassTaken=false;
                        moving=false;
                        game.aiPlayers[0].targeted=false;
                        game.aiPlayers[1].targeted=false;
                        game.aiPlayers[2].targeted=false;
                        phase=0;
                    }
        }

        else if(game.penalty&&!game.playPhaseComplete){//---------penalty sequencing

            // A user penalty is set up once: move sets moving to true, so later frames skip this
            // block and only take steps in the countdown below.
            if(!moving&&game.penaltyTaken){
                // First half: the shot goes to the left goal at field point (42, 178).
                if(!game.secondHalf){
                    // diveDirection depends on where the ball is. On the left half (x up to 264,
                    // half of 528), the y bands up to 166, 167..255 and from 256 give 1, 2 and 3;
                    // on the right half it is 4.
                    if(game.fieldX+game.ball.x <= 264+game.fieldX){
                            if(game.fieldY+game.ball.y <= 166+game.fieldY){
                                 game.diveDirection=1;
                            }else if(game.fieldY+game.ball.y > 166+game.fieldY && game.fieldY+game.ball.y < 256+game.fieldY){
                                 game.diveDirection=2;
                            }
                           else if(game.fieldY+game.ball.y >= 256+game.fieldY){
                                    game.diveDirection=3;
                            }
                    }else if(game.fieldX+game.ball.x > 264+game.fieldX){
                            game.diveDirection=4;
                        }

                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+52-10,game.fieldY+208-30);
                    // Unless the shooter is already in state 1, it is placed at ball.x + 15 and
                    // ball.y + 10 and set to state 1.
                    if(game.players[game.activePlayer].state!=1){
                        game.players[game.activePlayer].x = game.players[game.activePlayer].x + (15-(game.players[game.activePlayer].x - game.ball.x));
                        game.players[game.activePlayer].y = game.ball.y+10  ;
                        game.players[game.activePlayer].state=1;
                    }

                    // The odds depend on the shooter's x: below 190, one draw in three scores;
                    // from 190 to 260, one in four; above 260, never. Only a shotResult of 1 adds
                    // to userScore; every other draw becomes 2.
                    if (game.players[game.activePlayer].x < 190) {
                        // nextInt() % 3 lies in -2..2, so its absolute value is 0..2 and the
                        // result is 1..3; for example -6 % 3 = 0 gives 1, a goal.
                        game.shotResult=(Math.abs(game.random.nextInt()%3)+ 1);
                        if(game.shotResult!=1){game.shotResult=2;}
                        if (game.shotResult == 1) {game.userScore++;
                        }
                    }else if(game.players[game.activePlayer].x <= 260){
                        game.shotResult=(Math.abs(game.random.nextInt()%4)+ 1);
                        if(game.shotResult!=1){ game.shotResult=2;}else{game.userScore++;}
                    }else if(game.players[game.activePlayer].x > 260) {
                        game.shotResult=2;
                    }
                    // gameMode 1 is the same value that a left keeper catch and a left-side exit
                    // set.
                    game.gameMode=1;
                }else if(game.secondHalf){
                    // The second half mirrors the first. The target is the right goal at (486,
                    // 178); from ball.x 264 up the y bands apply, and below 264 the direction is
                    // 4.
                    if(game.fieldX+game.ball.x >= 264+game.fieldX){
                            if(game.fieldY+game.ball.y <= 166+game.fieldY){
                                 game.diveDirection=1;
                            }else if(game.fieldY+game.ball.y > 166+game.fieldY && game.fieldY+game.ball.y < 256+game.fieldY){
                                 game.diveDirection=2;
                            }
                           else if(game.fieldY+game.ball.y >= 256+game.fieldY){
                                    game.diveDirection=3;
                            }
                    }else if(game.fieldX+game.ball.x < 264+game.fieldX){
                            game.diveDirection=4;
                        }
                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX-42+528,game.fieldY+208-30);
                    if(game.players[game.activePlayer].state!=2){
                        // Unless the shooter is already in state 2, it is placed at ball.x - 15
                        // and ball.y + 10 and set to state 2.
                        game.players[game.activePlayer].x = game.players[game.activePlayer].x - (15-(game.ball.x - game.players[game.activePlayer].x));
                        game.players[game.activePlayer].y = game.ball.y+10  ;
                        game.players[game.activePlayer].state=2;

                        
                    }

                    // Mirrored odds: x above 338 scores one in three, 270 to 338 one in four,
                    // below 270 never.
                    if (game.players[game.activePlayer].x > 338) {
                        game.shotResult=(Math.abs(game.random.nextInt()%3)+ 1);
                        if(game.shotResult!=1){game.shotResult=2;}
                        if (game.shotResult == 1) {game.userScore++;
                        }
                    }else if(game.players[game.activePlayer].x>=270){
                      game.shotResult=(Math.abs(game.random.nextInt()%4)+ 1);
                        if(game.shotResult!=1){ game.shotResult=2;}else{game.userScore++;}
                    }else if(game.players[game.activePlayer].x < 270) {
                        game.shotResult=2;
                    }
                    game.gameMode=2;
                }

            }else if(!moving&&game.aiShot){
                // Opponent penalty, first half: aimed at the right goal (486, 178) with the same
                // dive bands as the user's second-half shot. The defender is set to ball.x - 15
                // and dir 2.
                if(!game.secondHalf){
                    if(game.fieldX+game.ball.x >= 264+game.fieldX){
                        if(game.fieldY+game.ball.y <= 166+game.fieldY){
                                game.diveDirection=1;
                        }else if(game.fieldY+game.ball.y > 166+game.fieldY && game.fieldY+game.ball.y < 256+game.fieldY){
                                game.diveDirection=2;
                            }
                       else if(game.fieldY+game.ball.y >= 256+game.fieldY){
                                game.diveDirection=3;
                        }
                    }else if(game.fieldX+game.ball.x < 264+game.fieldX){
                            game.diveDirection=4;
                        }

                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX-42+528,game.fieldY+208-30);
                    if(game.aiPlayers[game.activeDefender].dir!=2){
                        game.aiPlayers[game.activeDefender].x = game.aiPlayers[game.activeDefender].x - (15-(game.ball.x - game.aiPlayers[game.activeDefender].x));
                        game.aiPlayers[game.activeDefender].y = game.ball.y+10  ;
                        game.aiPlayers[game.activeDefender].dir=2;
                    }

                    // Opponent shots always use the one-in-three draw whatever their position; a 1
                    // adds to opponentScore.
                    game.shotResult=(Math.abs(game.random.nextInt()%3)+ 1);
                    if(game.shotResult!=1){game.shotResult=2;}
                    if (game.shotResult == 1) {game.opponentScore++;}
                    game.gameMode=2;
                }else if(game.secondHalf){
                    // Second half: aimed at the left goal (42, 178). The defender is moved to
                    // ball.x + 15 with dir 1, and gameMode becomes 1.
                    if(game.fieldX+game.ball.x <= 264+game.fieldX){
                        if(game.fieldY+game.ball.y <= 166+game.fieldY){
                                game.diveDirection=1;
                        }else if(game.fieldY+game.ball.y > 166+game.fieldY && game.fieldY+game.ball.y < 256+game.fieldY){
                                game.diveDirection=2;
                            }
                       else if(game.fieldY+game.ball.y >= 256+game.fieldY){
                                game.diveDirection=3;
                        }
                    }else if(game.fieldX+game.ball.x > 264+game.fieldX){
                            game.diveDirection=4;
                        }
                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+52-10,game.fieldY+208-30);
                    if(game.aiPlayers[game.activeDefender].dir!=1){
                        game.aiPlayers[game.activeDefender].x = game.aiPlayers[game.activeDefender].x + (15-(game.aiPlayers[game.activeDefender].x - game.ball.x));
                        game.aiPlayers[game.activeDefender].y = game.ball.y+10  ;
                        game.aiPlayers[game.activeDefender].dir=1;
                    }


                    game.shotResult=(Math.abs(game.random.nextInt()%3)+ 1);
                    if(game.shotResult!=1){game.shotResult=2;}
                    if (game.shotResult == 1) {game.opponentScore++;}

                    game.gameMode=1;
                }
            }

                            // Runs on every penalty frame, including the one that called move. If
                            // moveCount is 0 or less on entry, moving and penalty are cleared at
                            // once, ending the sequence; this includes a shot shorter than 16
                            // pixels on its longer axis.
                            if (moveCount > 0) {
                            advance();
                            moveCount--;
                            // cutSceneFlag is raised when one step is left; from then on a missed
                            // shot (shotResult 2) is no longer drawn. For example, moveCount 10
                            // raises it after the ninth step.
                            if(moveCount==1){
                                    game.cutSceneFlag=true;
                                }
                     }else if (moveCount <= 0) {
                                moving = false;
                                game.penalty=false;
                            }

        }
        else if(game.shootAnimDone&&!game.playPhaseComplete){//----------goal kick sequencing

            // gameMode 1 sends the kick to aiPlayers[goalKickDirection - 1]. A direction outside
            // 1..3 starts no move.
            if(game.gameMode==1){
                if(game.goalKickDirection==1&&!moving){
                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[0].x,game.fieldY+game.aiPlayers[0].y);
                    game.aiPlayers[0].targeted=true;
                }else if(game.goalKickDirection==2&&!moving){
                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[1].x,game.fieldY+game.aiPlayers[1].y);
                    game.aiPlayers[1].targeted=true;
                }else if(game.goalKickDirection==3&&!moving){
                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.aiPlayers[2].x,game.fieldY+game.aiPlayers[2].y);
                    game.aiPlayers[2].targeted=true;
                }
            }else if(game.gameMode==2){
                // gameMode 2 sends the kick to the user's player with the same index.
                if(game.goalKickDirection==1&&!moving){
                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[0].x,game.fieldY+game.players[0].y);
                    game.players[0].targeted=true;
                }else if(game.goalKickDirection==2&&!moving){
                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[1].x,game.fieldY+game.players[1].y);
                    game.players[1].targeted=true;
                }else if(game.goalKickDirection==3&&!moving){
                    move(game.fieldX+game.ball.x,game.fieldY+game.ball.y,game.fieldX+game.players[2].x,game.fieldY+game.players[2].y);
                    game.players[2].targeted=true;
                }
            }
            // As with passes, phase 1 takes a step on every frame until phase becomes 2.
            if(phase==1){
                        advance();
                    }
                    else if(phase==2){
                        // Phase 2 clears both teams' targeted marks, since either team may have
                        // received the kick, and clearing shootAnimDone ends the goal-kick
                        // sequence.
                        game.passActive=false;
                        moving=false;
                        game.aiPlayers[0].targeted=false;
                        game.aiPlayers[1].targeted=false;
                        game.aiPlayers[2].targeted=false;
                        game.players[0].targeted=false;
                        game.players[1].targeted=false;
                        game.players[2].targeted=false;
                        phase=0;
                        game.shootAnimDone=false;
                    }

        }
        if (!game.passActive &&!game.penalty && game.ballInPlay) {//------ball reaching the left or right goal area

            // Each keeper is tested only while its flag is false; once set, this code never clears
            // it, so the catch is recorded once.
            if (game.leftKeeperMoving == false) {
                                // The left keeper box is 25 by 60 at field point (50, 181). The
                                // ball is a 14 by 14 box centred on ball.x, ball.y, and the field
                                // offsets cancel as in the other tests.
                                game.leftKeeperMoving = collision(g, game.fieldX + 52 + 10 - 10 - 2, game.fieldY + 208 + 16 - 43, 25, 60,
                                        game.fieldX + game.ball.x - 7, game.fieldY + game.ball.y - 7, 14, 14);
                                if (game.leftKeeperMoving) {

                                    // keeperOffsetY picks the catch pose from ball.y: up to 200
                                    // gives -15, from 224 gives 15 and 201..223 gives 0. Drawing
                                    // below uses only its sign.
                                    if (game.ball.y <= 200) {
                                        game.keeperOffsetY = -15;
                                    } else if (game.ball.y >= 224) {
                                        game.keeperOffsetY = 15;
                                    } else {
                                        game.keeperOffsetY = 0;
                                    }
                                    // Ends the play phase; gameMode 1 marks the left end.
                                    game.playPhaseComplete = true;
                                    game.gameMode = 1;
                                }
                            }
            if (game.rightKeeperMoving == false) {
                // The right keeper box has the same size at field point (454, 181); a hit sets
                // gameMode 2.
                game.rightKeeperMoving = collision(g,game.fieldX - 62 + 528 - 12,game.fieldY + 208 + 16 - 43, 25,60,
                        game.fieldX + game.ball.x - 7, game.fieldY + game.ball.y - 7, 14, 14);
                if (game.rightKeeperMoving) {
                    if (game.ball.y <= 200) {
                        game.keeperOffsetY = -15;
                    } else if (game.ball.y >= 224) {
                        game.keeperOffsetY = 15;
                    } else {
                        game.keeperOffsetY = 0;
                    }
                    game.playPhaseComplete = true;
                    game.gameMode = 2;
                }
            }
        }


        // These exit checks run on every paint, whatever sequence is active. A left exit gives
        // gameMode 1, a right exit gives 2, and both set shotMissed.
        if (game.ball.x < 0) {//----------- goal kick when ball goes out at the sides
            game.playPhaseComplete = true;
            game.gameMode = 1;
            game.shotMissed = true;
        } else if (game.ball.x > 528) {
            game.playPhaseComplete = true;
            game.gameMode = 2;
            game.shotMissed = true;
        }

        if (game.ball.y < 0) {//----------- goal kick when ball goes out at the top/bottom
           // For exits past y 0 or 416, ball.x picks the end: up to 264 (half of 528) gives
           // gameMode 1, beyond it gives 2.
           if(game.ball.x <=264){
               game.playPhaseComplete = true;
                game.gameMode = 1;
                game.shotMissed=true;
           }else if(game.ball.x >264){
               game.playPhaseComplete = true;
                game.gameMode = 2;
                game.shotMissed=true;
           } 
        } else if (game.ball.y > 416) {
                if(game.ball.x <=264){
               game.playPhaseComplete = true;
                game.gameMode = 1;
                game.shotMissed=true;
           }else if(game.ball.x >264){
               game.playPhaseComplete = true;
                game.gameMode = 2;
                game.shotMissed=true;
           }
        }

        // frame advances only on even frameCounter values, so each of the four frames 0..3 shows
        // for two ticks; ballframes must hold at least four images.
        if (game.ballInPlay) {
           if (game.frameCounter % 2 == 0) {
                frame++;
            }
            if (frame > 3) {
                frame = 0;
            }
        }

        // shotResult 0 is the normal-play case; every penalty path here sets it to 1 or 2.
        if(game.shotResult==0){//------display ball at defined positions
                        // With no keeper holding the ball, it is drawn at this object's own x, y
                        // plus the field offset, not at game.ball.
                        if(!game.leftKeeperMoving&&!game.rightKeeperMoving){
                           g.setColor(0,0,0);
                    // A black 7-pixel disc under the ball blinks: it is drawn on the first 5 of
                    // every 10 frameCounter ticks, and only while ballInPlay.
                    if (game.frameCounter % 10 < 5 && game.ballInPlay) {
                        g.fillArc(game.fieldX + x-2, game.fieldY + y-2, 7, 7, 0, 360);
                    }
                    g.drawImage(game.ballframes[frame],game.fieldX + x, game.fieldY + y, Graphics.HCENTER | Graphics.VCENTER);
                }else if(game.leftKeeperMoving||game.rightKeeperMoving){

                    // A caught ball is pinned to the left keeper as still frame 1, at field (75,
                    // 188), (72, 224) or (70, 204) for a negative, positive or zero keeperOffsetY.
                    if(game.leftKeeperMoving){
                    if(game.keeperOffsetY < 0){
                        g.drawImage(game.ballframes[1],game.fieldX + 52 + 10+ 13, game.fieldY + 208  + 16-36, Graphics.HCENTER | Graphics.VCENTER);
                    }else if(game.keeperOffsetY > 0){
                        g.drawImage(game.ballframes[1],game.fieldX + 52 + 10 + 10, game.fieldY + 208 + 16, Graphics.HCENTER | Graphics.VCENTER);
                    }else if(game.keeperOffsetY == 0){
                        g.drawImage(game.ballframes[1],game.fieldX + 52 + 18, game.fieldY + 208 + 16-20, Graphics.HCENTER | Graphics.VCENTER);
                    }
                }

                // At the right keeper the points are (456, 188), (456, 224) or (458, 204). If both
                // keeper flags are set, the ball is drawn at both.
                if(game.rightKeeperMoving){
                    if(game.keeperOffsetY < 0){
                        g.drawImage(game.ballframes[1],game.fieldX - 62 + 528 - 10, game.fieldY + 208  + 16-36, Graphics.HCENTER | Graphics.VCENTER);

                    }else if(game.keeperOffsetY > 0){
                        g.drawImage(game.ballframes[1],game.fieldX - 62 + 528 - 10, game.fieldY + 208 + 16, Graphics.HCENTER | Graphics.VCENTER);

                    }else if(game.keeperOffsetY == 0){
                        g.drawImage(game.ballframes[1],game.fieldX - 62 + 528 - 8, game.fieldY + 208 + 16-20, Graphics.HCENTER | Graphics.VCENTER);

                    }
                    }
                }
            }else if(game.shotResult==1){
                // A scored penalty shows the moving ball while penalty is still set. Once the
                // countdown clears penalty, the ball rests at field (20, 188) after a user shot or
                // (508, 188) after an opponent shot.
                if(game.penalty) {
                    g.setColor(0,0,0);
                    if (game.frameCounter % 10 < 5 && game.ballInPlay) {
                        g.fillArc(game.fieldX + x-2, game.fieldY + y-2, 7, 7, 0, 360);
                    }
                    g.drawImage(game.ballframes[frame],game.fieldX + x, game.fieldY + y, Graphics.HCENTER | Graphics.VCENTER);

                }else if(!game.penalty){
                    if(game.penaltyTaken)g.drawImage(game.ballframes[0],game.fieldX+20,game.fieldY+208-20, Graphics.HCENTER | Graphics.VCENTER);
                    if(game.aiShot)g.drawImage(game.ballframes[0],game.fieldX-20+528,game.fieldY+208-20, Graphics.HCENTER | Graphics.VCENTER);

                }
            }else if(game.shotResult==2){
                // A missed penalty stays visible only until cutSceneFlag is raised near the end of
                // the flight.
                if(!game.cutSceneFlag){
                g.setColor(0,0,0);
                    if (game.frameCounter % 10 < 5 && game.ballInPlay) {
                        g.fillArc(game.fieldX + x-2, game.fieldY + y-2, 7, 7, 0, 360);
                    }
                g.drawImage(game.ballframes[frame],game.fieldX + x, game.fieldY + y, Graphics.HCENTER | Graphics.VCENTER);
                }

            }
     }

/**
 * Returns true when a corner or the centre of the second box (nx, ny, nw, nh) lies strictly inside
 * the first box (x, y, w, h). Points on an edge don't count, and a second box that covers the
 * first without any of those five points inside returns false. For example, with box (50, 181, 25,
 * 60) and the ball's top-left at (60, 195), 60 lies between 50 and 75 and 195 between 181 and 241,
 * so the first test hits.
 */
public boolean collision(Graphics g, int x, int y, int w, int h, int nx, int ny, int nw, int nh) {
        if (nx > x && nx < x+w && ny > y && ny < y + h) {
            return true;
        }
        else if (nx+nw > x && nx+nw < x+w && ny > y && ny < y + h) {
            return true;
        }
        else if (nx+nw > x && nx+nw < x+w && ny+nh > y && ny+nh < y + h) {
            return true;
        }
        else if (nx > x && nx < x+w && ny+nh > y && ny+nh < y + h) {
            return true;
        }
        else if (nx+nw/2 > x && nx+nw/2 < x+w && ny+nh/2 > y && ny+nh/2 < y + h) {
            return true;
        }
        return false;
    }


    /**
     * Callers pass screen coordinates with the field offset added, but only the differences are
     * used. Steps run along the longer axis, 16 pixels at a time, and the other axis is split over
     * the same count. For example, from (200, 100) to (40, 60) gives ax 160, ay 40, moveCount 10,
     * stepX 16 and stepY 4; ten calls to advance land on the target unless advance clamps the
     * ball.
     */
    public void move(int fromX, int fromY, int toX, int toY) {//-------Set the per-step ball offsets from (fromX,fromY) toward (toX,toY)
        try {
        int speed=16;
          // The deltas are start minus target, so a positive step means the target lies at a
          // smaller coordinate; advance subtracts the steps.
          int ax = fromX - toX;
          int ay = fromY - toY;

             if(Math.abs(ax) > Math.abs(ay)) {
                     // A longer-axis distance under 16 gives moveCount 0. The other step is then
                     // forced to 0, but the longer-axis step is still ±16.
                     moveCount = Math.abs(ax / speed);
                         if(ax >= 0) {

                             stepX = speed;
                         } else if (ax < 0) {
                             stepX = -speed;
                         }
                         if (moveCount > 0) {
                             // Integer division drops the remainder: ay 45 over 10 steps gives 4,
                             // ending 5 pixels short on y.
                             stepY = ay / moveCount;
                         }
                         else {

                             stepY = 0;
                         }
            } else if(Math.abs(ax) < Math.abs(ay)) {
                 // The vertical case follows the same rules with the axes swapped.
                 moveCount = Math.abs(ay / speed);
                         if(moveCount > 0) {
                                stepX = ax / moveCount;
                            } else {
                                stepX = 0;
                            }
                         if(ay >= 0) {
                           stepY = speed;
                        } else if (ay < 0) {
                            stepY = -speed;
                        }

            } else if(Math.abs(ax) == Math.abs(ay)) {
                 // Equal deltas give a pure diagonal of ±16 on both axes. For example, ax 40 and
                 // ay -40 give moveCount 2, stepX 16 and stepY -16, covering 32 of the 40 pixels.
                 moveCount = Math.abs(ax / speed);
                         if(ax >= 0) {
                           stepX = speed;
                        } else if (ax < 0) {
                            stepX = -speed;
                        }
                        if(ay >= 0) {
                           stepY = speed;
                        } else if (ay < 0) {
                            stepY = -speed;
                        }
            }
    }catch(Exception ex) {
        // Any exception is printed and otherwise ignored; moving and phase are still set below.
        System.out.println("Exception=>>  " + ex);

    }
        // Set even when moveCount is 0. moving stops the target-choosing code in paint from
        // starting another move, and phase 1 starts the per-frame stepping.
        moving = true;
        phase=1;
    }

    public void advance() {//----------Step the ball, scrolling the field offset within bounds
        // For a leftward step (positive stepX), field x above 440 moves only the ball, 89..440
        // scrolls the view, and 88 or below moves only the ball again.
        if(stepX > 0){
            if(game.fieldX + game.ball.x > 440 + game.fieldX ){
                // A step that would cross 440 stops at 440; for example ball.x 450 with step 16
                // ends at 440, not 434.
                game.ball.x -= stepX;
                if(game.ball.x < 440){
                    game.ball.x = 440;
            }
        } else if(game.fieldX + game.ball.x > 88 +game.fieldX){
                 // fieldX and ball.x change by the same amount in opposite directions, so the
                 // ball's screen position fieldX + ball.x stays put while the field slides under
                 // it.
                 game.fieldX += stepX;
                 game.ball.x -= stepX;
                // Crossing 88 snaps to the scroll limit, fieldX 0 and ball.x 88; for example
                // ball.x 90 with step 16 ends at 88 rather than 74.
                if(game.ball.x < 88){
                    game.fieldX = 0;
                    game.ball.x = 88;
            }
        }else {
            game.ball.x -= stepX;
        }
        }else if(stepX < 0){
               // Rightward steps mirror this: below 88 only the ball moves and stops at 88; from
               // 88 up to 439 the view scrolls; at 440 or beyond the ball moves alone.
               if(game.fieldX + game.ball.x < 88+game.fieldX){
                game.ball.x -= stepX;
                if(game.ball.x > 88){
                    game.ball.x = 88;

            }
        } else if(game.fieldX + game.ball.x < 440+game.fieldX){
                 game.fieldX += stepX;
                 game.ball.x -= stepX;
                if(game.ball.x > 440){
                    // The other scroll limit: fieldX -352, which is 88 - 440.
                    game.fieldX = -352;
                    game.ball.x = 440;
            }
        }   else {
                game.ball.x -= stepX;
            }
        }

        // y uses the same scheme, with a scroll band of 104..312 and fieldY kept between -208 and
        // 0.
        if(stepY > 0){

           if(game.fieldY + game.ball.y > 312 + game.fieldY ){
                game.ball.y -= stepY;
                if(game.ball.y < 312){
                    game.ball.y = 312;
                    // Prints a marker line to standard output when this clamp fires.
                    System.out.println("$$$$$$$$$$$$$$$$$$$");

            }
        } else if(game.fieldY + game.ball.y > 104+ game.fieldY){
                 // Scrolls on y: fieldY and ball.y move in opposite directions, so the ball holds
                 // its screen row.
                 game.fieldY += stepY;
                 game.ball.y -= stepY;
                if(game.ball.y < 104){
                    // Snaps to the top scroll limit, fieldY 0 with ball.y 104; for example ball.y
                    // 110 with step 16 ends at 104 rather than 94.
                    game.fieldY = 0;
                        game.ball.y = 104;
                        System.out.println("$$$$$$$$$$$$$$$$$$$$$");

            }
        }else{
            game.ball.y -= stepY;
        }
        }else if(stepY < 0){

            if(game.fieldY+game.ball.y < 104 + game.fieldY){
                // Below 104 the ball alone moves down and stops at 104.
                game.ball.y -= stepY;
                if(game.ball.y > 104){
                    game.ball.y = 104;
                    System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%");
            }
        } else if(game.fieldY + game.ball.y < 312+game.fieldY){
                 // Scrolls toward larger y until ball.y passes 312.
                 game.fieldY += stepY;
                 game.ball.y -= stepY;
                if(game.ball.y > 312){
                    // The lower scroll limit: fieldY -208, which is 104 - 312.
                    game.fieldY = -208;
                        game.ball.y = 312;
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%");

            }
        }   else {
                game.ball.y -= stepY;
            }
        }
    }

}
